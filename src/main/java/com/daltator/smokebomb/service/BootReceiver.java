/*
 * Reacts only to BOOT_COMPLETED and MY_PACKAGE_REPLACED by launching a BootJob on the app scope
 * with BackgroundDispatcher, and passes it the PendingResult from goAsync.
 */
package com.daltator.smokebomb.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltator.smokebomb.SmokeBombApp;

import unnamed.BackgroundDispatcher;
import unnamed.BootJob;
import unnamed.Checks;
import unnamed.Helpers;
import unnamed.JobScope;
import unnamed.Launcher;

/**
 * Runs the boot job after the device booted or after an update replaced the
 * APK.
 */
public final class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action returns before goAsync, so no pending result is left open.
        if (!Checks.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")
                && !Checks.areEqual(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
            return;
        }

        SmokeBombApp app = Helpers.app(context);
        // goAsync keeps the broadcast pending after onReceive returns, until finish is called on
        // this result.
        PendingResult result = goAsync();

        JobScope scope = app.scope;
        BackgroundDispatcher dispatcherSnapshot = BackgroundDispatcher.INSTANCE;

        Launcher.launch(scope, dispatcherSnapshot, new BootJob(app, context, result, null, (byte) 3), 2);
    }
}
