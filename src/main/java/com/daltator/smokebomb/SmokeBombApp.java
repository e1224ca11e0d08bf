/*
 * Builds the process-wide objects once, in onCreate: a settings store, a call controller running
 * on the shared scope, a log file, a caller store, notifications and a SystemHandle wired to the
 * AudioManager. Each object is then read through a getter that throws while its field is still
 * null. The scope combines Jobs.supervisor() with the immediate main dispatcher, and services and
 * receivers launch their jobs on it through this object. Notification channels are created last,
 * once the notifications wrapper exists.
 */
package com.daltator.smokebomb;

import android.app.Application;
import android.media.AudioManager;

import java.io.File;

import unnamed.AppListener;
import unnamed.CallComponent;
import unnamed.CallerStore;
import unnamed.Checks;
import unnamed.DetectorLog;
import unnamed.Helpers;
import unnamed.JobScope;
import unnamed.Jobs;
import unnamed.MainDispatcherHolder;
import unnamed.Notifications;
import unnamed.Scopes;
import unnamed.SettingsStore;
import unnamed.SystemHandle;

/**
 * Process-wide composition root. Holds the shared scope, the call controller
 * and the side-effect wrappers. They are built in {@link #onCreate} so that
 * they hold the application context.
 */
public final class SmokeBombApp extends Application {

    /**
     * Initialised at construction, unlike the other fields, so it is usable before onCreate runs;
     * ArmTileService, BootReceiver and ArmedService.teardown launch jobs on it.
     */
    public final JobScope scope = Scopes.create(Helpers.combine(Jobs.supervisor(), MainDispatcherHolder.main.immediate));

    /**
     * Null until onCreate assigns it; getController throws rather than return null.
     */
    public CallComponent controller;
    public CallerStore callerStore;
    /**
     * Each getter reads its field once and, while it is null, calls Checks.throwUninitialized; if
     * that call ever returned, the throw null after it would raise a NullPointerException instead.
     */
    public final CallerStore getCallerStore() {
        CallerStore callerStore = this.callerStore;
        if (callerStore == null) {
            Checks.throwUninitialized("callerStore");
            throw null;
        }
        return callerStore;
    }

    public Notifications notifications;
    public final Notifications getNotifications() {
        Notifications notifications = this.notifications;
        if (notifications == null) {
            Checks.throwUninitialized("notifications");
            throw null;
        }
        return notifications;
    }

    public SystemHandle voice;
    public final SystemHandle getVoice() {
        SystemHandle voice = this.voice;
        if (voice == null) {
            Checks.throwUninitialized("voice");
            throw null;
        }
        return voice;
    }

    public SettingsStore settings;
    public final SettingsStore getSettings() {
        SettingsStore settings = this.settings;
        if (settings == null) {
            Checks.throwUninitialized("settings");
            throw null;
        }
        return settings;
    }

    public DetectorLog log;
    public final DetectorLog getLog() {
        DetectorLog log = this.log;
        if (log == null) {
            Checks.throwUninitialized("log");
            throw null;
        }
        return log;
    }

    public final CallComponent getController() {
        CallComponent controller = this.controller;
        if (controller == null) {
            Checks.throwUninitialized("controller");
            throw null;
        }
        return controller;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.settings = new SettingsStore(this);
        // The controller is handed the scope, which already exists because field initialisers run
        // before onCreate.
        this.controller = new CallComponent(this.scope);
        // Backed by detector_log.txt in the app-private files directory, so the log survives
        // restarts but not an uninstall.
        this.log = new DetectorLog(new File(getFilesDir(), "detector_log.txt"));
        this.callerStore = new CallerStore(this);
        this.notifications = new Notifications(this);
        // The voice handle ties this listener to the AudioManager; ArmedService.teardown later
        // stops the player it holds and restores the audio mode saved in it.
        AppListener ringer = new AppListener(this, (byte) 2);
        SystemHandle localVoice = new SystemHandle(0);
        localVoice.listener = ringer;

        AudioManager systemService = (AudioManager) getSystemService(AudioManager.class);
        localVoice.manager = systemService;

        this.voice = localVoice;

        // Runs only after notifications is assigned, since getNotifications throws while the field
        // is null.
        getNotifications().createChannels();
    }
}
