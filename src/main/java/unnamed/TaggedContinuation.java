/*
 * Collects values from Kotlin flows and sends each one, by a one-byte tag fixed at construction,
 * to one of several unrelated handlers; each handler casts the stored payload to the type it
 * needs. Most of the logic sits in tag 1, which drives a fake-call service through reset, pending,
 * ringing, active and ended phases. Along the way it takes and releases wake locks, vibrates,
 * raises the ringing volume and plays a ringtone with fallbacks, posts incoming and ongoing call
 * notifications, and starts a voice clip. The other tags start stylus handwriting, await a job,
 * forward a value into a state sink, capture one value and abort, or push a float into a slider.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Person;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.daltator.smokebomb.R;
import com.daltator.smokebomb.SmokeBombApp;
import com.daltator.smokebomb.service.ArmedService;
import com.daltator.smokebomb.service.CallActionReceiver;
import com.daltator.smokebomb.ui.call.InCallActivity;
import com.daltator.smokebomb.ui.call.IncomingCallActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Each instance is a single collector whose tag fixes its behaviour for its whole life. The
 * payload must have the type that tag's branch casts to, or emit throws ClassCastException on the
 * first value.
 */
public final class TaggedContinuation implements FlowCollector {
    /**
     * Branch selector: 0 is stylus handwriting, 1 is call-state changes, 2 is a job await, 3 is
     * the state sink, 4 is capture-and-abort, and any other value goes to the float slider.
     */
    public final byte tag;
    /**
     * Receiver of the chosen branch. It is stored untyped and cast inside emit, so a type mismatch
     * shows up only at the first emission.
     */
    public final Object payload;

    public TaggedContinuation(Object outer, byte tag) {
        this.tag = tag;
        this.payload = outer;
    }

    /**
     * The emitted value is cast per branch as well: Unit for tags 0 and 2, CallState for tag 1,
     * anything for tags 3 and 4, and a Number for the default branch.
     */
    @Override
    public final Object emit(Object value, Continuation $completion) {
        // Both fields are copied into locals once, so every branch reads the same tag and payload.
        byte t = this.tag;
        Object outer = this.payload;

        switch (t) {
            case 0: {
                Unit it = (Unit) value;
                UiHost contextObj = (UiHost) outer;
                Object r = Unit.INSTANCE;
                // Stylus handwriting exists only from API level 34, so on older devices the
                // emission is consumed and nothing happens. The host is cast to View, so for this
                // tag the UiHost must wrap a view.
                if (Build.VERSION.SDK_INT >= 34) {
                    contextObj.getInputMethodManager().startStylusHandwriting((android.view.View) contextObj.host);
                }
                return r;
            }
            case 1: {
                CallState it = (CallState) value;
                ArmedService service = (ArmedService) outer;
                Object r = Unit.INSTANCE;
                int SERVICE_ID = ArmedService.SERVICE_ID;
                // The previous state is read and the new one stored before any reaction. Anything
                // the branches call or launch therefore already sees the new state on
                // service.callState.
                CallState prev = service.callState;
                service.callState = it;
                CallPhase pPhase = prev.phase;
                CallPhase cPhase = it.phase;
                boolean cAlerting = it.alerting;
                CallEvent cEvent = it.event;

                // Work runs only when the phase or the call id changes. A repeated emission with
                // the same phase and id, for example one where only the alerting flag or the event
                // differs, returns Unit with no side effect. A new call id with an unchanged phase
                // runs that phase's branch again.
                if (pPhase != cPhase || prev.callId != it.callId) {
                    // The ordinal follows CallPhase declaration order. The branches below assume 0
                    // reset, 1 pending, 2 ringing, 3 active and 4 ended; any further constant
                    // reaches unexpectedBranch.
                    int ordinal = cPhase.ordinal();
                    if (ordinal == 0) { // reset
                        // A pending call that is cancelled never rang, so its wake lock is
                        // released, a short confirmation buzz is given and the armed text is put
                        // back. It is not sent through teardown.
                        if (pPhase == CallPhase.PENDING && cEvent == CallEvent.CANCELLED) {
                            // Every service field is checked for null before use. A null field is
                            // reported by name through Guards.uninitialized and then fails with a
                            // NullPointerException, so these paths require the service fields to
                            // be set up first.
                            SystemHandle holder = service.locks;
                            if (holder == null) Guards.uninitialized("locks");
                            if (holder == null) throw null;
                            
                            holder.releaseLocks();
                            // The vibrate setting is checked before touching the vibrator. With
                            // vibration off, this path only releases the lock, restores the
                            // notification and logs.
                            if (service.gate.vibrate) {
                                Vibration v = service.vibrator;
                                if (v == null) Guards.uninitialized("vibrator");
                                if (v == null) throw null;
                                
                                android.os.Vibrator os = (android.os.Vibrator) v.vibrator;
                                // On a device without a vibrator the effect is skipped silently.
                                if (os.hasVibrator()) {
                                    // Two 30 ms pulses at amplitude 180 with a 90 ms pause between
                                    // them; repeat index -1 plays the pattern once. This double
                                    // pulse tells a cancellation apart from the single pulse used
                                    // when a call becomes pending.
                                    long[] timings = {0, 30, 90, 30};
                                    int[] amplitudes = {0, 180, 0, 180};
                                    VibrationEffect effect = VibrationEffect.createWaveform(timings, amplitudes, -1);
                                    effect.getClass();
                                    v.vibrate(effect);
                                }
                            }
                            // Setting the flag here makes a later reset skip the teardown call in
                            // the else branch, until the pending branch clears the flag again.
                            service.isTornDown = true;
                            service.showArmedNotification(service.getString(R.string.notif_armed_text), false, false);
                            SmokeBombApp cApp = service.app;
                            if (cApp == null) Guards.uninitialized("app");
                            if (cApp == null) throw null;
                            
                            // Recorded under the CALL tag, the same tag the active branch uses.
                            cApp.getLog().record("CALL", "pending call cancelled");
                        } else {
                            // Teardown runs only while isTornDown is false. Within this method the
                            // flag is set by the cancelled path above and cleared when a call
                            // becomes pending.
                            if (!service.isTornDown) {
                                service.teardown("reset: " + cEvent, true);
                            }
                        }
                        // Runs after both reset paths, on the service's own scope, whereas the
                        // ringing and active branches launch on the app scope.
                        Coroutines.launch(service.scope, null, new ArmedCoroutine(service, null, (byte) 0), 3);
                    } else if (ordinal == 1) { // pending
                        // Cleared at the start of each pending phase, so the next reset or
                        // cancellation gets its own handling.
                        service.isTornDown = false;
                        
                        // The timeout arrives as a Number and is narrowed to whole seconds;
                        // intValue drops any fraction.
                        Number seconds = (Number) service.gate.getPendingTimeout().seconds;
                        int pendingTimeoutSec = seconds.intValue();
                        
                        SystemHandle holder = service.locks;
                        if (holder == null) Guards.uninitialized("locks");
                        if (holder == null) throw null;
                        // Any lock still held from an earlier phase is released first, so the
                        // pending lock below is the only one taken here.
                        holder.releaseLocks();
                        
                        android.os.PowerManager pm = (android.os.PowerManager) holder.manager;
                        // The lock is not reference-counted, so one release frees it however many
                        // acquires ran. Its timeout is the pending window plus 10 s of slack: with
                        // a 30 s timeout it expires after 30 × 1000 + 10000 = 40000 ms even if
                        // nothing releases it.
                        android.os.PowerManager.WakeLock lock = pm.newWakeLock(1, "smokebomb:pending");
                        lock.setReferenceCounted(false);
                        lock.acquire(pendingTimeoutSec * 1000L + 10000L);
                        // The lock is kept on the holder, which the reset, pending and ringing
                        // branches each ask to releaseLocks before going on.
                        holder.player = lock;
                        
                        if (service.gate.vibrate) {
                            Vibration v = service.vibrator;
                            if (v == null) Guards.uninitialized("vibrator");
                            if (v == null) throw null;
                            
                            android.os.Vibrator os = (android.os.Vibrator) v.vibrator;
                            if (os.hasVibrator()) {
                                // A single 30 ms pulse at amplitude 180, played once, marks entry
                                // into the pending phase.
                                long[] timings = {0, 30};
                                int[] amplitudes = {0, 180};
                                VibrationEffect effect = VibrationEffect.createWaveform(timings, amplitudes, -1);
                                effect.getClass();
                                v.vibrate(effect);
                            }
                        }
                        String pendingText = service.getString(R.string.notif_pending_text);
                        pendingText.getClass();
                        // The armed notification switches to the pending text, passing true as the
                        // second flag and the new state's alerting flag as the third.
                        service.showArmedNotification(pendingText, true, cAlerting);
                    } else if (ordinal == 2) { // ringing
                        SystemHandle holder = service.locks;
                        if (holder == null) Guards.uninitialized("locks");
                        if (holder == null) throw null;
                        
                        // Ringing first drops any wake lock still held, including the one taken
                        // when the call became pending.
                        holder.releaseLocks();
                        SmokeBombApp cApp = service.app;
                        if (cApp == null) Guards.uninitialized("app");
                        if (cApp == null) throw null;
                        // Launched with coroutine tag 9 on the app scope rather than the service
                        // scope.
                        Coroutines.launch(cApp.scope, null, new ArmedCoroutine(service, null, (byte) 9), 3);
                        
                        RingerController rc = service.ringer;
                        if (rc == null) Guards.uninitialized("ringer");
                        if (rc == null) throw null;
                        android.media.AudioManager mgr = (android.media.AudioManager) rc.audioManager;
                        // Any ringer mode other than normal, that is vibrate or silent, counts as
                        // silenced.
                        boolean ringerSilenced = mgr.getRingerMode() != android.media.AudioManager.RINGER_MODE_NORMAL;
                        
                        RingMode mode = service.gate.ringMode;
                        // ALWAYS_LOUD rings aloud even on a silenced phone; every other mode rings
                        // aloud only when the ringer is normal.
                        boolean audible = mode == RingMode.ALWAYS_LOUD || !ringerSilenced;
                        
                        // Starts true, so ALWAYS_LOUD always vibrates. For other modes it is
                        // recomputed below and is true only in vibrate mode. A normal ringer
                        // therefore rings without vibration, and a silent ringer neither rings nor
                        // vibrates and only logs.
                        boolean vibratesOnSilent = true;
                        if (mode != RingMode.ALWAYS_LOUD) {
                            android.media.AudioManager am = service.audioManager;
                            if (am == null) Guards.uninitialized("audio");
                            if (am == null) throw null;
                            vibratesOnSilent = (am.getRingerMode() == android.media.AudioManager.RINGER_MODE_VIBRATE);
                        }

                        if (audible) {
                            RingerController ctrl = service.ringer;
                            if (ctrl == null) Guards.uninitialized("ringer");
                            if (ctrl == null) throw null;
                            
                            // The configured percentage is mapped linearly into the stream's own
                            // range. Example: 60 % with minimum 1 and maximum 7 gives 60 × 6 / 100
                            // + 1 = 4.6, which rounds to 5 and stays 5 after clamping into [1, 7].
                            int percent = service.gate.volumePercent;
                            android.media.AudioManager audMgr = (android.media.AudioManager) ctrl.audioManager;
                            int prevVol = audMgr.getStreamVolume(4);
                            // The user's volume is saved before any change, so the active branch
                            // can put it back and then clear this field.
                            ctrl.savedVolume = prevVol;
                            
                            int streamMax = audMgr.getStreamMaxVolume(4);
                            int streamMin = audMgr.getStreamMinVolume(4);
                            double calculated = (double) streamMin;
                            int range = streamMax - streamMin;
                            // The percent is clamped to 0..100 first, so an out-of-range setting
                            // still yields a value between the stream's minimum and maximum.
                            double mapped = MathUtils.clamp(percent, 0, 100) * range / 100.0 + calculated;
                            
                            if (Double.isNaN(mapped)) {
                                Invariants.fail("Cannot round NaN value.");
                                return null;
                            }
                            // Values beyond the int range saturate to Integer.MAX_VALUE or
                            // MIN_VALUE before rounding, and the final clamp brings the result
                            // back into the stream's bounds.
                            int roundedInt = (mapped > 2.147483647E9) ? Integer.MAX_VALUE : (mapped < -2.147483648E9) ? Integer.MIN_VALUE : (int) Math.round(mapped);
                            int finalVol = MathUtils.clamp(roundedInt, streamMin, streamMax);
                            
                            // A failure to change the volume is caught and only logged as a
                            // warning; ringing continues at whatever volume the stream already
                            // has.
                            Object setCcResult;
                            try {
                                audMgr.setStreamVolume(4, finalVol, 0);
                                setCcResult = Unit.INSTANCE;
                            } catch (Throwable t2) {
                                setCcResult = new Failure(t2);
                            }
                            Throwable setCcEx = Results.exceptionOf(setCcResult);
                            if (setCcEx != null) {
                                ((Logger) ctrl.log).warn("could not set alarm volume: " + setCcEx.getMessage());
                            }
                            
                            SmokeBombApp vm = service.app;
                            if (vm == null) Guards.uninitialized("app");
                            if (vm == null) throw null;
                            // VolumeCoroutine receives the volume read before the change, on the
                            // app scope.
                            Coroutines.launch(vm.scope, null, new VolumeCoroutine(service, prevVol, null, (byte)0), 3);
                            
                            RingerController rctrl = service.ringer;
                            if (rctrl == null) Guards.uninitialized("ringer");
                            if (rctrl == null) throw null;
                            
                            Logger logger = (Logger) rctrl.log;
                            Context cx = (ArmedService) rctrl.context;
                            
                            // Any ringtone left from an earlier ring is stopped before a new one
                            // is chosen, so two never loop together.
                            rctrl.stopRingtone();
                            
                            android.media.AudioAttributes attrs = (android.media.AudioAttributes) rctrl.audioAttributes;
                            
                            Object getUriResult;
                            try {
                                // Looking up the user's default ringtone URI can throw; a failure
                                // counts as having no user ringtone.
                                getUriResult = android.media.RingtoneManager.getActualDefaultRingtoneUri(cx, 1);
                            } catch (Throwable t3) {
                                getUriResult = new Failure(t3);
                            }
                            android.net.Uri userUri = (android.net.Uri) (getUriResult instanceof Failure ? null : getUriResult);
                            
                            // Candidates in priority order: the user's ringtone when its URI
                            // resolved, then the system default ringtone URI. With no user URI the
                            // list holds only the system default.
                            RingtoneChoice c1 = userUri != null ? new RingtoneChoice("user ringtone", userUri) : null;
                            RingtoneChoice c2 = new RingtoneChoice("system default ringtone", android.provider.Settings.System.DEFAULT_RINGTONE_URI);
                            List<RingtoneChoice> list = new ArrayList<>();
                            if (c1 != null) list.add(c1);
                            if (c2 != null) list.add(c2);
                            
                            // Label of whatever ends up playing, used in the log line below. It
                            // stays "nothing" only when every candidate and the bundled fallback
                            // fail.
                            String attempted = "nothing";
                            Iterator<RingtoneChoice> it2 = list.iterator();
                            // Candidates are tried in order and the loop leaves on the first
                            // success. When the list runs out, the else branch tries a bundled
                            // sound once and always breaks, so the loop runs at most one more time
                            // than the list has entries.
                            while (true) {
                                if (it2.hasNext()) {
                                    RingtoneChoice cc = it2.next();
                                    String label = (String) cc.label;
                                    android.net.Uri uri = (android.net.Uri) cc.uri;
                                    
                                    attrs.getClass();
                                    
                                    Object createResult;
                                    try {
                                        // getRingtone may return null or throw; either way rt is
                                        // null and the attempt counts as not played.
                                        createResult = android.media.RingtoneManager.getRingtone(cx, uri);
                                    } catch (Throwable t4) {
                                        createResult = new Failure(t4);
                                    }
                                    Ringtone rt = (Ringtone) (createResult instanceof Failure ? null : createResult);
                                    
                                    boolean played;
                                    if (rt == null) {
                                        played = false;
                                    } else {
                                        Object playResult;
                                        try {
                                            // Attributes are set before play, and looping keeps
                                            // the tone ringing until stopRingtone. The ringtone is
                                            // kept on the controller only when isPlaying confirms
                                            // sound; otherwise it is stopped and the MediaPlayer
                                            // path below gets a turn.
                                            rt.setAudioAttributes(attrs);
                                            rt.setLooping(true);
                                            rt.play();
                                            boolean isPlaying = rt.isPlaying();
                                            if (isPlaying) {
                                                rctrl.ringtone = rt;
                                                playResult = true;
                                            } else {
                                                rt.stop();
                                                playResult = false;
                                            }
                                        } catch (Throwable t5) {
                                            playResult = new Failure(t5);
                                        }
                                        
                                        // An exception during setup or play is logged with its
                                        // class name, the ringtone is stopped quietly, and the
                                        // attempt counts as not played.
                                        Throwable playEx = Results.exceptionOf(playResult);
                                        if (playEx != null) {
                                            String simpleName = playEx.getClass().getSimpleName();
                                            logger.warn("Ringtone(" + uri + ") failed: " + simpleName);
                                            try { rt.stop(); } catch (Throwable ignored) {}
                                            playResult = false;
                                        }
                                        played = (boolean) playResult;
                                    }
                                    
                                    if (played) {
                                        attempted = label;
                                        break;
                                    } else if (rctrl.playUri(uri, attrs)) {
                                        attempted = label + " (MediaPlayer)";
                                        break;
                                    }
                                } else {
                                    // Last resort after every listed URI failed: an
                                    // android.resource URI built from this package name and a
                                    // fixed numeric resource id.
                                    String resUriStr = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + cx.getPackageName() + "/" + 2131296256;
                                    android.net.Uri uri = Uri.parse(resUriStr);
                                    uri.getClass();
                                    attrs.getClass();
                                    boolean fallbackPlayed = rctrl.playUri(uri, attrs);
                                    if (fallbackPlayed) {
                                        logger.warn("ringtone fallback: bundled ring (user ringtone unreadable)");
                                        attempted = "bundled ring";
                                    } else {
                                        logger.warn("ringtone fallback FAILED: nothing could play");
                                        attempted = "nothing";
                                    }
                                    break;
                                }
                            }
                            
                            SmokeBombApp lm = service.app;
                            if (lm == null) Guards.uninitialized("app");
                            if (lm == null) throw null;
                            DetectorLog al = lm.getLog();
                            // Logs which source played and the alarm volume moving from the saved
                            // level to the configured percent, for example "ringing via user
                            // ringtone, alarm vol 3 → 80%", with a suffix when the phone itself
                            // was silenced.
                            String suffix = ringerSilenced ? " (phone on vibrate/silent)" : "";
                            al.record("RING", "ringing via " + attempted + ", alarm vol " + prevVol + " → " + service.gate.volumePercent + "%" + suffix);
                        } else {
                            SmokeBombApp lm = service.app;
                            if (lm == null) Guards.uninitialized("app");
                            if (lm == null) throw null;
                            DetectorLog al = lm.getLog();
                            android.media.AudioManager amRef = service.audioManager;
                            if (amRef == null) Guards.uninitialized("audio");
                            if (amRef == null) throw null;
                            int rm = amRef.getRingerMode();
                            // When the ring is not audible, only the raw ringer mode number is
                            // logged. No sound starts and the volume is left untouched.
                            al.record("RING", "silent ring: following ringer mode " + rm);
                        }

                        if (vibratesOnSilent) {
                            Vibration v = service.vibrator;
                            if (v == null) Guards.uninitialized("vibrator");
                            if (v == null) throw null;
                            
                            android.os.Vibrator osVib = (android.os.Vibrator) v.vibrator;
                            if (osVib.hasVibrator()) {
                                long[] pattern = (long[]) v.timings;
                                int[] amps = (int[]) v.amplitudes;
                                // Repeat index 0 loops the service's stored pattern from its start
                                // until it is cancelled; the active branch cancels the vibrator.
                                VibrationEffect effect = VibrationEffect.createWaveform(pattern, amps, 0);
                                effect.getClass();
                                v.vibrate(effect);
                            }
                        }

                        SmokeBombApp avApp = service.app;
                        if (avApp == null) Guards.uninitialized("app");
                        if (avApp == null) throw null;
                        CallerStore cs = avApp.getCallerStore();
                        FakeCallSettings c = service.gate;
                        // The avatar may be null, in which case the Person is built without an
                        // icon.
                        Bitmap avatarBmp = cs.loadAvatar(c);

                        SmokeBombApp annApp = service.app;
                        if (annApp == null) Guards.uninitialized("app");
                        if (annApp == null) throw null;
                        
                        UiHost notifs = annApp.getNotifications();
                        SmokeBombApp cxApp = service.app;
                        if (cxApp == null) Guards.uninitialized("app");
                        if (cxApp == null) throw null;
                        
                        // The notifications host is cast to the app and used as the Context for
                        // the intents and the builder below.
                        SmokeBombApp appContext = (SmokeBombApp) cxApp.getNotifications().host;
                        FakeCallSettings cfg = service.gate;
                        String name = cfg.callerName;
                        String label = cfg.callerLabel;
                        
                        name.getClass();
                        label.getClass();
                        
                        Person.Builder pb = new Person.Builder().setName(name).setImportant(true);
                        if (avatarBmp != null) {
                            android.graphics.drawable.Icon iconObj = android.graphics.drawable.Icon.createWithBitmap(avatarBmp);
                            pb.setIcon(iconObj);
                        }
                        Person caller = pb.build();
                        caller.getClass();
                        
                        // Three PendingIntents with distinct request codes 20, 21 and 22. The
                        // full-screen one opens the incoming screen, the answer one opens the
                        // in-call screen with an "answer" extra, and the decline one is a
                        // broadcast to CallActionReceiver with the DECLINE action.
                        Intent screenInt = new Intent(appContext, IncomingCallActivity.class).addFlags(268435456);
                        PendingIntent fullScreen = PendingIntent.getActivity(appContext, 20, screenInt, 201326592);
                        
                        Intent answerInt = new Intent(appContext, InCallActivity.class).putExtra("answer", true).addFlags(268435456);
                        PendingIntent contentInt = PendingIntent.getActivity(appContext, 21, answerInt, 201326592);
                        
                        Intent declineInt = new Intent(appContext, CallActionReceiver.class).setAction("com.daltator.smokebomb.action.DECLINE");
                        PendingIntent declineInt2 = PendingIntent.getBroadcast(appContext, 22, declineInt, 201326592);
                        declineInt2.getClass();
                        
                        // CallStyle takes the decline intent first and the answer intent second.
                        // Tapping answer sends the in-call intent, while tapping the notification
                        // body uses the full-screen intent set below.
                        Notification.CallStyle style = Notification.CallStyle.forIncomingCall(caller, declineInt2, contentInt);
                        Notification.CallStyle videoStyle = style.setIsVideo(false);
                        
                        // Posted on the "incoming_call" channel as an ongoing call-category
                        // notification with a full-screen intent. Only-alert-once keeps later
                        // updates from alerting again.
                        Notification notif = new Notification.Builder(appContext, "incoming_call")
                            .setSmallIcon(R.drawable.ic_call)
                            .setStyle(videoStyle)
                            .setContentText(label)
                            .setSubText(label)
                            .setCategory("call")
                            .setFullScreenIntent(fullScreen, true)
                            .setContentIntent(fullScreen)
                            .setOngoing(true)
                            .setOnlyAlertOnce(true)
                            .setVisibility(1)
                            .setColorized(false)
                            .build();
                        
                        notif.getClass();
                        
                        // The active branch cancels this same id 2, so the two places must stay in
                        // step.
                        int NOTIF_CALL_ID = 2;
                        ((android.app.NotificationManager) notifs.manager).notify(NOTIF_CALL_ID, notif);
                        
                        android.app.NotificationManager nMgr = service.notificationManager;
                        if (nMgr == null) Guards.uninitialized("notificationManager");
                        if (nMgr == null) throw null;
                        
                        // Any interruption filter other than 1 is treated as Do Not Disturb being
                        // on.
                        boolean dndActive = nMgr.getCurrentInterruptionFilter() != 1;
                        if (dndActive) {
                            SmokeBombApp nLm = service.app;
                            if (nLm == null) Guards.uninitialized("app");
                            if (nLm == null) throw null;
                            
                            android.app.NotificationChannel ch = ((android.app.NotificationManager) nLm.getNotifications().manager).getNotificationChannel("incoming_call");
                            android.app.NotificationChannel chObj = ch;
                            
                            // A missing channel counts as unable to bypass.
                            boolean canBypass = false;
                            if (chObj != null) {
                                canBypass = chObj.canBypassDnd();
                            } else {
                                canBypass = false;
                            }
                            
                            // This only logs; nothing set up above is undone.
                            if (!canBypass) {
                                SmokeBombApp dLm = service.app;
                                if (dLm == null) Guards.uninitialized("app");
                                if (dLm == null) throw null;
                                dLm.getLog().record("DND", "Do Not Disturb is on and the call channel cannot bypass it: the incoming screen may be suppressed; still ringing on the alarm stream");
                            }
                        }
                        
                        // canUseFullScreenIntent exists from API 34; below that no check is made
                        // and nothing is logged.
                        if (Build.VERSION.SDK_INT >= 34) {
                            android.app.NotificationManager fsiMgr = service.notificationManager;
                            if (fsiMgr == null) Guards.uninitialized("notificationManager");
                            if (fsiMgr == null) throw null;
                            boolean canUseFsi = fsiMgr.canUseFullScreenIntent();
                            if (!canUseFsi) {
                                SmokeBombApp fLm = service.app;
                                if (fLm == null) Guards.uninitialized("app");
                                if (fLm == null) throw null;
                                fLm.getLog().record("FSI", "full-screen intent permission missing: only a heads-up will show");
                            }
                        }
                        
                        int callText = R.string.call_incoming_text;
                        String text = service.getString(callText);
                        text.getClass();
                        // After the call notification is posted, the armed notification shows the
                        // incoming text with the second flag false.
                        service.showArmedNotification(text, false, cAlerting);
                    } else if (ordinal == 3) { // active
                        RingerController rc = service.ringer;
                        if (rc == null) Guards.uninitialized("ringer");
                        if (rc == null) throw null;
                        // Answering stops the ringtone first, then restores the volume saved when
                        // ringing began.
                        rc.stopRingtone();
                        
                        RingerController volCtrl = service.ringer;
                        if (volCtrl == null) Guards.uninitialized("ringer");
                        if (volCtrl == null) throw null;
                        Integer saved = (Integer) volCtrl.savedVolume;
                        // Restore runs only when a volume was saved, and the field is cleared
                        // afterwards, so a second active transition does not restore again.
                        if (saved != null) {
                            volCtrl.restoreVolume(saved);
                            volCtrl.savedVolume = null;
                        }
                        
                        Vibration v = service.vibrator;
                        if (v == null) Guards.uninitialized("vibrator");
                        if (v == null) throw null;
                        // Cancelling stops the looping ring vibration; a failure here is ignored.
                        try { ((Vibrator) v.vibrator).cancel(); } catch (Throwable ignored) {}
                        
                        SmokeBombApp launchApp = service.app;
                        if (launchApp == null) Guards.uninitialized("app");
                        if (launchApp == null) throw null;
                        Coroutines.launch(launchApp.scope, null, new ArmedCoroutine(service, null, (byte) 1), 3);
                        
                        SmokeBombApp cancelApp = service.app;
                        if (cancelApp == null) Guards.uninitialized("app");
                        if (cancelApp == null) throw null;
                        ((NotificationManager) cancelApp.getNotifications().manager).cancel(2);
                        
                        // The time is captured here, so the ongoing notification's chronometer
                        // counts from the moment the call became active.
                        long now = System.currentTimeMillis();
                        SmokeBombApp avApp = service.app;
                        if (avApp == null) Guards.uninitialized("app");
                        if (avApp == null) throw null;
                        Bitmap avatarBmp = avApp.getCallerStore().loadAvatar(service.gate);
                        
                        SmokeBombApp cxApp = service.app;
                        if (cxApp == null) Guards.uninitialized("app");
                        if (cxApp == null) throw null;
                        SmokeBombApp appContext = (SmokeBombApp) cxApp.getNotifications().host;
                        FakeCallSettings cfg = service.gate;
                        String name = cfg.callerName;
                        String label = cfg.callerLabel;
                        
                        name.getClass();
                        label.getClass();
                        
                        Person.Builder pb = new Person.Builder().setName(name).setImportant(true);
                        if (avatarBmp != null) {
                            pb.setIcon(Icon.createWithBitmap(avatarBmp));
                        }
                        Person caller = pb.build();
                        caller.getClass();
                        
                        // Request codes 24 and 23 differ from the incoming ones, so these intents
                        // do not overwrite them.
                        PendingIntent openCall = PendingIntent.getActivity(appContext, 24,
                                new Intent(appContext, InCallActivity.class).addFlags(268435456), 201326592);
                        PendingIntent hangUp = PendingIntent.getBroadcast(appContext, 23,
                                new Intent(appContext, CallActionReceiver.class).setAction("com.daltator.smokebomb.action.HANG_UP"), 201326592);
                        hangUp.getClass();
                        
                        // The "ongoing_call" notification carries a chronometer and a hang-up
                        // broadcast, and takes the place of the incoming notification cancelled
                        // above.
                        Notification notif = new Notification.Builder(appContext, "ongoing_call")
                            .setSmallIcon(R.drawable.ic_call)
                            .setStyle(Notification.CallStyle.forOngoingCall(caller, hangUp))
                            .setContentText(label)
                            .setCategory("call")
                            .setContentIntent(openCall)
                            .setOngoing(true)
                            .setOnlyAlertOnce(true)
                            .setWhen(now)
                            .setShowWhen(true)
                            .setUsesChronometer(true)
                            .setVisibility(1)
                            .build();
                        notif.getClass();
                        // The notification is shown as the service's foreground notification.
                        service.showForeground(notif);
                        
                        SystemHandle holder = service.locks;
                        if (holder == null) Guards.uninitialized("locks");
                        if (holder == null) throw null;
                        
                        // swap any previous proximity lock for a fresh one
                        Logger lockLog = (Logger) holder.listener;
                        PowerManager.WakeLock previous = (PowerManager.WakeLock) holder.held;
                        // A failure to release is swallowed, so a stale lock cannot stop the new
                        // one from being taken.
                        if (previous != null && previous.isHeld()) {
                            try { previous.release(1); } catch (Throwable ignored) {}
                        }
                        // Cleared before the support check, so an unsupported device ends with no
                        // lock rather than a stale one.
                        holder.held = null;
                        PowerManager pm = (PowerManager) holder.manager;
                        // Devices without level 32 support get a warning and no proximity lock.
                        // holder.held then stays null.
                        if (!pm.isWakeLockLevelSupported(32)) {
                            lockLog.warn("proximity wakelock not supported on this device");
                        } else {
                            PowerManager.WakeLock proximity = pm.newWakeLock(32, "smokebomb:proximity");
                            proximity.setReferenceCounted(false);
                            Object acquireResult;
                            try {
                                // The timeout is 21600000 ms, which is 6 hours, so the lock frees
                                // itself if nothing releases it.
                                proximity.acquire(21600000L);
                                acquireResult = Unit.INSTANCE;
                            } catch (Throwable t6) {
                                acquireResult = new Failure(t6);
                            }
                            Throwable acquireEx = Results.exceptionOf(acquireResult);
                            if (acquireEx != null) {
                                lockLog.warn("proximity wakelock failed: " + acquireEx.getMessage());
                            }
                            // The lock is stored even when acquire threw, so later release code
                            // still sees it; the warning is the only trace of the failure.
                            holder.held = proximity;
                        }
                        
                        SmokeBombApp storeApp = service.app;
                        if (storeApp == null) Guards.uninitialized("app");
                        if (storeApp == null) throw null;
                        CallerStore store = storeApp.getCallerStore();
                        String clipName = service.gate.voiceClip;
                        File clip;
                        // The clip name is resolved inside the caller store's directory. A null
                        // name or a missing file leaves clip null, and the call goes active with
                        // only a log line.
                        if (clipName == null || !(clip = new File((File) store.directory, clipName)).exists()) {
                            clip = null;
                        }
                        
                        // The app reference is read once for both the clip and no-clip paths, and
                        // each path runs its own null check.
                        SmokeBombApp playApp = service.app;
                        if (clip != null) {
                            if (playApp == null) Guards.uninitialized("app");
                            if (playApp == null) throw null;
                            SystemHandle playback = playApp.getVoice();
                            AudioManager audio = (AudioManager) playback.manager;
                            boolean loop = service.gate.loopVoice;
                            ClipLogger clipLog = (ClipLogger) playback.listener;
                            
                            // stop whatever was playing and restore the previous audio mode
                            MediaPlayer current = (MediaPlayer) playback.player;
                            if (current != null) {
                                try { current.stop(); } catch (Throwable ignored) {}
                                try { current.release(); } catch (Throwable ignored) {}
                            }
                            playback.player = null;
                            // The communication device is cleared and the audio mode restored from
                            // the saved value, or to mode 0 when nothing was saved. Each step
                            // swallows its own failure so the later steps still run.
                            try { audio.clearCommunicationDevice(); } catch (Throwable ignored) {}
                            Integer savedMode = (Integer) playback.held;
                            playback.held = null;
                            try { audio.setMode(savedMode != null ? savedMode.intValue() : 0); } catch (Throwable ignored) {}
                            
                            // Checked again because the file may have vanished since the lookup
                            // above.
                            if (!clip.exists()) {
                                clipLog.warn("voice clip missing: " + clip.getName());
                            } else {
                                // The current mode is saved before switching to mode 3, so both
                                // the failure path below and the stop step of the next call can
                                // restore it.
                                playback.held = audio.getMode();
                                Object modeResult;
                                try {
                                    audio.setMode(3);
                                    modeResult = Unit.INSTANCE;
                                } catch (Throwable t8) {
                                    modeResult = new Failure(t8);
                                }
                                Throwable modeEx = Results.exceptionOf(modeResult);
                                if (modeEx != null) {
                                    clipLog.warn("could not enter MODE_IN_COMMUNICATION: " + modeEx.getMessage());
                                }
                                // Output is selected only after the mode switch, with false passed
                                // as the argument.
                                playback.selectOutput(false);
                                
                                MediaPlayer player = new MediaPlayer();
                                Object playerResult;
                                try {
                                    // prepare() is the synchronous form, so it blocks until the
                                    // clip is ready. The completion listener receives the loop
                                    // flag and the playback holder.
                                    player.setAudioAttributes(new AudioAttributes.Builder().setUsage(2).setContentType(1).build());
                                    player.setDataSource(clip.getAbsolutePath());
                                    player.setLooping(loop);
                                    player.setOnCompletionListener(new ClipCompletionListener(loop, playback));
                                    player.prepare();
                                    player.start();
                                    // The player is stored only after start() succeeds, so a
                                    // failed player is never left in playback.player.
                                    playback.player = player;
                                    playerResult = Unit.INSTANCE;
                                } catch (Throwable t9) {
                                    playerResult = new Failure(t9);
                                }
                                Throwable playerEx = Results.exceptionOf(playerResult);
                                // On any failure during setup, the player is released and the
                                // audio mode is put back exactly as in the stop step above, which
                                // leaves playback.held null.
                                if (playerEx != null) {
                                    clipLog.warn("voice clip failed: ".concat(playerEx.getClass().getSimpleName()));
                                    try { player.release(); } catch (Throwable ignored) {}
                                    try { audio.clearCommunicationDevice(); } catch (Throwable ignored) {}
                                    Integer restoreMode = (Integer) playback.held;
                                    playback.held = null;
                                    try { audio.setMode(restoreMode != null ? restoreMode.intValue() : 0); } catch (Throwable ignored) {}
                                }
                            }
                            
                            SmokeBombApp logApp = service.app;
                            if (logApp == null) Guards.uninitialized("app");
                            if (logApp == null) throw null;
                            // The log line names the clip and the loop setting.
                            logApp.getLog().record("CALL", "active; playing voice clip " + clip.getName() + " (loop=" + service.gate.loopVoice + ")");
                        } else {
                            if (playApp == null) Guards.uninitialized("app");
                            if (playApp == null) throw null;
                            playApp.getLog().record("CALL", "active");
                        }
                    } else if (ordinal == 4) { // ended
                        // Unlike reset, the ended phase calls teardown without checking
                        // isTornDown.
                        service.teardown("ended: " + cEvent, true);
                    } else {
                        // Reached only for a phase ordinal above 4; the collector then returns
                        // null instead of Unit.
                        Invariants.unexpectedBranch();
                        r = null;
                    }
                }
                return r;
            }
            case 2: {
                Unit it = (Unit) value;
                SuspendingFlow flow = (SuspendingFlow) outer;
                Object r = Unit.INSTANCE;
                // The branch awaits only while the job has not reached its Done state; a finished
                // job returns Unit at once.
                if (!(flow.job.getState() instanceof Done)) {
                    Object awaitRes = flow.awaitResult(true, $completion);
                    // When awaitResult suspends, the suspension marker is returned so the
                    // coroutine machinery can resume this collector later; any other result is
                    // replaced by Unit.
                    if (awaitRes == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        r = awaitRes;
                    }
                }
                return r;
            }
            case 3: {
                StateSink c = (StateSink) outer;
                // Every value is forwarded unchanged, so the sink always holds the latest
                // emission.
                c.setValue(value);
                return Unit.INSTANCE;
            }
            case 4: {
                ValueHolder holder = (ValueHolder) outer;
                // The value is stored first, then ResumeFailure is thrown carrying this collector.
                // This ends the collection after the first value, and a catcher can compare the
                // carried collector with its own before reading holder.value.
                holder.value = value;
                throw new ResumeFailure(this);
            }
            default: {
                // Any tag other than 0 to 4 lands here. The value must be a Number and is narrowed
                // to float before it reaches the slider.
                float v = ((Number) value).floatValue();
                FloatTarget it = (FloatTarget) outer;
                Object result = Unit.INSTANCE;
                it.slider.applyValue(v);
                return result;
            }
        }
    }
}
