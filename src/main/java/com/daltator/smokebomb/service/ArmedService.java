/*
 * Runs as a foreground service. On creation it wires a ringer controller, a vibration pattern, a
 * PowerManager-backed lock handle and a press detector that logs through DetectorLog.record. It
 * then copies the controller's current call state and launches two startup jobs on its own scope.
 * onStartCommand goes foreground first, then maps the intent action to a ServiceJob, a TestCallJob
 * or a direct cancel. A null intent, which Android sends when it restarts a sticky service,
 * launches a restart job instead. teardown releases ringing, vibration, voice audio and locks only
 * while isTornDown is false. shutdown and onDestroy unregister the screen receiver, and onDestroy
 * also cancels the service scope.
 */
package com.daltator.smokebomb.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.daltator.smokebomb.R;
import com.daltator.smokebomb.SmokeBombApp;

import unnamed.FakeCallSettings;
import unnamed.CallState;
import unnamed.Checks;
import unnamed.DetectorLog;
import unnamed.Helpers;
import unnamed.InlineTransport;
import unnamed.JobScope;
import unnamed.Jobs;
import unnamed.Launcher;
import unnamed.MainDispatcherHolder;
import unnamed.MethodRef;
import unnamed.Notifications;
import unnamed.PressDetector;
import unnamed.PressQueue;
import unnamed.ScreenStateReceiver;
import unnamed.Scopes;
import unnamed.ServiceEvents;
import unnamed.ServiceJob;
import unnamed.ServiceListener;
import unnamed.RingerController;
import unnamed.SystemHandle;
import unnamed.TestCallJob;
import unnamed.Vibration;

/**
 * Foreground service that keeps the armed watch running. Intents arm,
 * disarm, recover, cancel or start a test call; the service is sticky.
 */
public final class ArmedService extends Service {

    /** The id of the armed service's foreground notification. */
    public static final int SERVICE_ID = 1;

    /**
     * The service's own scope, cancelled in onDestroy; jobs that must outlive the service go on
     * the app scope instead.
     */
    public final JobScope scope = Scopes.create(Helpers.combine(Jobs.supervisor(), MainDispatcherHolder.main.immediate));

    /**
     * gate.active is read to suppress the test flag on the armed notification while it is set.
     */
    public FakeCallSettings gate = new FakeCallSettings();
    /**
     * Placeholder until onCreate replaces it with the controller's current state.
     */
    public CallState callState = new CallState(0, false, null, null, null, null, 1023);

    public SmokeBombApp app;
    public AudioManager audioManager;
    public RingerController ringer;
    public Vibration vibrator;
    public SystemHandle locks;
    public NotificationManager notificationManager;

    public boolean started;
    public PressDetector detector;
    /**
     * Set by showForeground and cleared by shutdown; onStartCommand posts its own notification
     * only while this is false.
     */
    public boolean isForeground;
    /**
     * Prevents registering the screen receiver twice, and unregistering it when it was never
     * registered.
     */
    public boolean receiverRegistered;

    /**
     * Starts true, so teardown does nothing until something clears the flag.
     */
    public boolean isTornDown = true;

    public final ScreenStateReceiver screenReceiver = new ScreenStateReceiver(this);

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null makes the service start-only: nothing can bind to it.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.app = Helpers.app(this);

        AudioManager systemService1 = (AudioManager) getSystemService(AudioManager.class);
        this.audioManager = systemService1;

        NotificationManager systemService2 = (NotificationManager) getSystemService(NotificationManager.class);
        this.notificationManager = systemService2;

        ServiceListener listener = new ServiceListener(this, (byte) 0);
        RingerController ringerManager = new RingerController(this, listener);
        this.ringer = ringerManager;

        Vibration vibratorManager = new Vibration();
        VibratorManager vibratorManagerApi31 = (VibratorManager) getSystemService(VibratorManager.class);
        Vibrator vibrator1 = vibratorManagerApi31.getDefaultVibrator();
        vibratorManager.vibrator = vibrator1;
        // The two arrays have the same length and read index by index: 0 ms off, 1000 ms at 255,
        // 1000 ms off, 400 ms at 200, 1600 ms off, 4000 ms per cycle.
        vibratorManager.timings = new long[]{0L, 1000L, 1000L, 400L, 1600L};
        vibratorManager.amplitudes = new int[]{0, 255, 0, 200, 0};
        this.vibrator = vibratorManager;

        ServiceListener lockListener = new ServiceListener(this, (byte) 1);
        SystemHandle wakeLock = new SystemHandle(0);
        wakeLock.listener = lockListener;
        PowerManager systemService = (PowerManager) getSystemService(PowerManager.class);
        wakeLock.manager = systemService;

        this.locks = wakeLock;

        ServiceEvents callbacks = new ServiceEvents(this, (byte) 5);

        InlineTransport inlineTransport = InlineTransport.INSTANCE;

        // app is a plain field, so it is checked again even though it was set at the top of this
        // method.
        SmokeBombApp app1 = this.app;
        if (app1 == null) {
            Checks.throwUninitialized("app");
            throw null;
        }

        DetectorLog logToDetector = app1.getLog();
        // A bound reference to record on the app's own log, so detector events land in the same
        // file the app writes to.
        MethodRef ref = new MethodRef(1, logToDetector, DetectorLog.class, "record", "record(Lcom/daltator/smokebomb/core/DetectorEvent;)V", 0, (byte) 1);

        InlineTransport inlineTransport1 = InlineTransport.INSTANCE;

        // The detector takes its config from a ServiceEvents callback on this service, logs
        // through the reference above, and starts with a new PressQueue.
        PressDetector eventSink1 = new PressDetector();
        eventSink1.configSource = callbacks;
        eventSink1.logHolder = ref;
        eventSink1.presses = new PressQueue();
        this.detector = eventSink1;

        SmokeBombApp app2 = this.app;
        if (app2 == null) {
            Checks.throwUninitialized("app");
            throw null;
        }
        // Copies the controller's state so the service starts from the current call rather than
        // the placeholder.
        CallState currentState = app2.getController().currentState();
        this.callState = currentState;

        // Both startup jobs run on the service scope and end when onDestroy cancels it.
        ServiceJob startJob = new ServiceJob(this, null, (byte) 2);
        JobScope scope = this.scope;
        Launcher.launch(scope, null, startJob, 3);

        ServiceJob settingsJob = new ServiceJob(this, null, (byte) 3);
        Launcher.launch(scope, null, settingsJob, 3);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // isTest becomes true only for a TEST_CALL intent while gate.active is false, and it
        // affects only the notification built below.
        boolean isTest = false;
        String action1 = "com.daltator.smokebomb.action.TEST_CALL";
        if (intent != null && action1.equals(intent.getAction())) {
            boolean onTestCall = this.gate.active;
            isTest = !onTestCall;
        }

        // Going foreground comes before any action is handled, as Android expects startForeground
        // soon after a foreground start; once foreground, later commands skip this.
        if (!this.isForeground) {
            SmokeBombApp app = this.app;
            if (app == null) {
                Checks.throwUninitialized("app");
                throw null;
            }
            Notifications notifications = app.getNotifications();

            String string = getString(R.string.notif_armed_text);

            Notification armed = notifications.buildArmed(string, false, isTest);
            showForeground(armed);
        }

        JobScope outerScope = this.scope;

        // A null action leads to the restart job in the else branch.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case "com.daltator.smokebomb.action.ARM":
                    ServiceJob armJob = new ServiceJob(this, null, (byte) 4);
                    Launcher.launch(outerScope, null, armJob, 3);
                    break;

                case "com.daltator.smokebomb.action.DISARM":
                    ServiceJob disarmJob = new ServiceJob(this, null, (byte) 5);
                    Launcher.launch(outerScope, null, disarmJob, 3);
                    break;

                case "com.daltator.smokebomb.action.CANCEL":
                    SmokeBombApp app2 = this.app;
                    if (app2 == null) {
                        Checks.throwUninitialized("app");
                        throw null;
                    }

                    // cancelCall reports whether anything was cancelled; the log line is written
                    // only then, so a CANCEL with no call leaves no entry.
                    boolean cancelled = app2.getController().cancelCall();

                    if (cancelled) {
                        SmokeBombApp app3 = this.app;
                        if (app3 == null) {
                            Checks.throwUninitialized("app");
                            throw null;
                        }

                        app3.getLog().write("CALL", "cancelled from notification");
                    }
                    break;

                case "com.daltator.smokebomb.action.RECOVER":
                    ServiceJob recoverJob = new ServiceJob(this, null, (byte) 6);
                    Launcher.launch(outerScope, null, recoverJob, 3);
                    break;

                case "com.daltator.smokebomb.action.TEST_CALL":
                    TestCallJob testCallJob = new TestCallJob(this, null, (byte) 0);
                    Launcher.launch(outerScope, null, testCallJob, 3);
                    break;

                // Other actions do nothing beyond the foreground notification above.
                default:
                    break;
            }
        } else {
            ServiceJob restartJob = new ServiceJob(this, null, (byte) 7);
            Launcher.launch(outerScope, null, restartJob, 3);
        }

        // START_STICKY asks Android to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    /**
     * Releases ringer, vibration, voice playback and locks. Does nothing
     * while already torn down.
     */
    public final void teardown(String reason, boolean removeNotification) {
        // Already torn down: returns without touching anything, so repeated calls have no effect.
        if (this.isTornDown) {

        } else {
            // The flag is set before any release, so if a later step throws, a repeat call still
            // does not run the steps again.
            this.isTornDown = true;

            RingerController ringerManager = this.ringer;
            if (ringerManager != null) {
                // Stops ringing, then restores the saved volume only if one was stored, and clears
                // it so it is not restored twice.
                ringerManager.stopRingtone();

                RingerController ringerManager1 = this.ringer;
                if (ringerManager1 == null) {
                    Checks.throwUninitialized("ringer");
                    throw null;
                }

                Integer savedMode = (Integer) ringerManager1.savedVolume;
                if (savedMode != null) {
                    ringerManager1.restoreVolume(savedMode);
                    ringerManager1.savedVolume = null;
                }

            } else {
                Checks.throwUninitialized("ringer");
                throw null;
            }

            Vibration vibratorManager = this.vibrator;
            if (vibratorManager != null) {
                // Platform calls from here on are wrapped so any error is swallowed, letting the
                // later release steps still run.
                try {
                    ((Vibrator) vibratorManager.vibrator).cancel();

                } catch (Throwable e) {
                }

            } else {
                Checks.throwUninitialized("vibrator");
                throw null;
            }

            SmokeBombApp app = this.app;
            if (app == null) {
                Checks.throwUninitialized("app");
                throw null;
            }

            SystemHandle voiceManager = app.getVoice();

            // The voice handle holds the MediaPlayer; it is stopped before release, and the field
            // is cleared even when there was no player.
            MediaPlayer mediaPlayer = (MediaPlayer) voiceManager.player;
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();

                } catch (Throwable e) {
                }

                try {
                    mediaPlayer.release();

                } catch (Throwable e) {
                }
            }

            voiceManager.player = null;

            AudioManager audio = (AudioManager) voiceManager.manager;
            try {
                // Drops any communication device route that was set for the call audio.
                audio.clearCommunicationDevice();

            } catch (Throwable e) {
            }

            // held stores the audio mode saved earlier; when none was saved, mode 0,
            // AudioManager.MODE_NORMAL, is restored.
            Integer savedAudioMode = (Integer) voiceManager.held;
            if (savedAudioMode != null) {

            } else {
                savedAudioMode = 0;

            }

            voiceManager.held = null;
            try {
                audio.setMode(savedAudioMode.intValue());

            } catch (Throwable e) {
            }

            SystemHandle wakeLockManager = this.locks;
            if (wakeLockManager != null) {
                // releaseLocks runs first, and then any wake lock still stored in held is released
                // directly.
                wakeLockManager.releaseLocks();

            } else {
                Checks.throwUninitialized("locks");
                throw null;
            }

            PowerManager.WakeLock heldLock = (PowerManager.WakeLock) wakeLockManager.held;
            if (heldLock != null && heldLock.isHeld()) {
                try {
                    // Flag 1 is PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY.
                    heldLock.release(1);

                } catch (Throwable e) {
                }
            }

            wakeLockManager.held = null;

            SmokeBombApp app2 = this.app;
            if (app2 == null) {
                Checks.throwUninitialized("app");
                throw null;
            }

            NotificationManager ringNotifications = (NotificationManager) app2.getNotifications().manager;

            // Cancels notification id 2 only; the foreground notification, id 1, stays posted.
            ringNotifications.cancel(2);

            SmokeBombApp app3 = this.app;
            if (app3 == null) {
                Checks.throwUninitialized("app");
                throw null;
            }

            ServiceJob saveJob = new ServiceJob(this, null, (byte) 10);

            // Launched on the app scope, not the service scope, so the scope cancel that follows
            // teardown in onDestroy does not cancel it.
            Launcher.launch(app3.scope, null, saveJob, 3);

            SmokeBombApp app4 = this.app;
            if (app4 == null) {
                Checks.throwUninitialized("app");
                throw null;
            }

            DetectorLog log = app4.getLog();

            // For reason "service destroyed", this logs category CALL with detail "torn down
            // (service destroyed)".
            String watchingDetail = "torn down (" + reason + ")";
            log.write("CALL", watchingDetail);

            // When true, the armed notification is reposted with the armed text, non-compact and
            // without the test flag.
            if (removeNotification) {
                String string = getString(R.string.notif_armed_text);

                showArmedNotification(string, false, false);
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (this.receiverRegistered) {
            try {
                // Any exception from unregistering is ignored, and the flag is cleared either way.
                unregisterReceiver(this.screenReceiver);

            } catch (Throwable e) {
            }

            this.receiverRegistered = false;
        }

        if (!this.isTornDown) {
            // Passes false, so no notification is reposted while the service is being destroyed.
            teardown("service destroyed", false);
        }

        // Cancels every job still running on the service scope.
        Scopes.cancel(this.scope, null);

        super.onDestroy();
    }

    public final void showArmedNotification(String text, boolean compact, boolean isTest) {
        SmokeBombApp app = this.app;
        if (app == null) {
            Checks.throwUninitialized("app");
            throw null;
        }
        Notifications notifications = app.getNotifications();

        // The test flag shows only while gate.active is false, matching the check in
        // onStartCommand.
        Notification armed = notifications.buildArmed(text, compact, isTest && !this.gate.active);
        showForeground(armed);
    }

    public final void showForeground(Notification armed) {
        // From API 34 a foreground service type must be given; 1073741824 is
        // ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE.
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(1, armed, 1073741824);

        } else {
            startForeground(1, armed);
        }

        // Recorded so onStartCommand skips its own startForeground call.
        this.isForeground = true;
    }

    /** Goes foreground with the armed text and starts counting presses. */
    public final void startForegroundMode() {
        showArmedNotification(getString(R.string.notif_armed_text), false, false);
        // Registers for screen on/off broadcasts; the guard below makes a repeat call a no-op.
        registerScreenReceiver();
    }

    public final void registerScreenReceiver() {
        if (this.receiverRegistered) {

        } else {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCREEN_OFF");
            filter.addAction("android.intent.action.SCREEN_ON");

            registerReceiver(this.screenReceiver, filter);

            this.receiverRegistered = true;
        }
    }

    /**
     * Unregisters the screen receiver, leaves the foreground and stops the
     * service.
     */
    public final void shutdown() {
        if (this.receiverRegistered) {
            try {
                unregisterReceiver(this.screenReceiver);

            } catch (Throwable e) {
            }

            this.receiverRegistered = false;
        }

        // 1 is STOP_FOREGROUND_REMOVE, so the foreground notification is removed as the service
        // leaves the foreground.
        stopForeground(1);

        this.isForeground = false;

        // stopSelf ends this unbound service, leading to onDestroy, which tears down if needed and
        // cancels the scope.
        stopSelf();
    }
}
