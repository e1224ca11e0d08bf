/*
 * Maps the HANG_UP and DECLINE notification actions to controller.endCall. Each call passes the id
 * read from the controller's state flow, the matching CallEvent, and the only phase that end is
 * allowed from. HANG_UP sends HUNG_UP from ACTIVE, and DECLINE sends DECLINED from RINGING. A null
 * or other action does nothing.
 */
package com.daltator.smokebomb.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltator.smokebomb.SmokeBombApp;

import java.util.Set;

import kotlinx.coroutines.flow.StateFlow;

import unnamed.CallComponent;
import unnamed.CallEvent;
import unnamed.CallPhase;
import unnamed.CallState;
import unnamed.Helpers;

/**
 * Handles the notification's Hang up / Decline actions by ending the current
 * call through the controller, only from the matching call phase.
 */
public final class CallActionReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        SmokeBombApp app = Helpers.app(context);
        // The flow's value is read at receive time, so the id is that of the call current now, not
        // of the call the notification was built for.
        StateFlow<?> callStateFlow = app.getController().stateFlow;

        String action1 = "com.daltator.smokebomb.action.DECLINE";

        String action = intent.getAction();
        if (action != null) {
            // Hashes are compared first and equals confirms them, so another string with a
            // colliding hash is taken for neither action.
            int hashCode = action.hashCode();
            if (hashCode != "com.daltator.smokebomb.action.HANG_UP".hashCode()) {
                if (hashCode == action1.hashCode() && action.equals(action1)) {
                    CallComponent controller = app.getController();
                    int callId = ((CallState) callStateFlow.getValue()).callId;
                    CallEvent end = CallEvent.DECLINED;
                    // RINGING is the only phase passed, so decline applies only to a ringing call.
                    Set<CallPhase> validFromStates = Helpers.setOf(CallPhase.RINGING);
                    controller.endCall(callId, end, validFromStates);
                }

            } else if (action.equals("com.daltator.smokebomb.action.HANG_UP")) {
                CallComponent controller = app.getController();
                int callId = ((CallState) callStateFlow.getValue()).callId;
                CallEvent end = CallEvent.HUNG_UP;
                // ACTIVE is the only phase passed, so hang up applies only to an answered call.
                Set<CallPhase> validFromStates = Helpers.setOf(CallPhase.ACTIVE);
                controller.endCall(callId, end, validFromStates);
            }
        }
    }
}
