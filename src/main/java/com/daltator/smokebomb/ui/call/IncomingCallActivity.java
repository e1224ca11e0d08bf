/*
 * Shows the ringing call full screen and lets the person answer or decline it. Each draw collects
 * the controller's state flow and the settings flow, adds the caller's name, detail and optional
 * photo, and attaches handlers that act on the call id read in that draw. An effect keyed by the
 * phase finishes the activity once the phase is anything but RINGING, whether the call was
 * answered, declined or missed.
 */
package com.daltator.smokebomb.ui.call;

import android.content.Intent;
import android.os.Bundle;

import com.daltator.smokebomb.SmokeBombApp;

import java.util.EnumSet;

import kotlin.Unit;
import unnamed.AppTheme;
import unnamed.CallComponent;
import unnamed.CallEvent;
import unnamed.CallPhase;
import unnamed.CallState;
import unnamed.ComposeActivity;
import unnamed.Composer;
import unnamed.FakeCallSettings;
import unnamed.FlowStates;
import unnamed.ObservedState;
import unnamed.UiBlocks;
import unnamed.UiNode;

/** The ringing call, full screen: who calls, Answer and Decline. Finishes once it stops ringing. */
public final class IncomingCallActivity extends ComposeActivity {
    private SmokeBombApp app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (SmokeBombApp) getApplication();
        setContent((composer, changed) -> {
            AppTheme.render(false, (inner, flags) -> {
                render((Composer) inner);
                return Unit.INSTANCE;
            }, (Composer) composer, 0);
            return Unit.INSTANCE;
        });
    }

    private void render(Composer composer) {
        CallComponent controller = app.getController();
        ObservedState callState = FlowStates.collect(controller.stateFlow, composer);
        // Defaults show until the settings flow gives its first value.
        ObservedState settingsState = FlowStates.collectWithInitial(app.getSettings().configFlow, new FakeCallSettings(), composer, 0);
        CallState call = (CallState) callState.getValue();
        UiBlocks.launchedEffect((scope, continuation) -> {
            // Reads the state when the effect runs, not the value captured at draw time.
            if (((CallState) callState.getValue()).phase != CallPhase.RINGING) {
                finish();
            }
            return Unit.INSTANCE;
        }, composer, call.phase);
        FakeCallSettings settings = (FakeCallSettings) settingsState.getValue();
        composer.add(new UiNode("text", settings.callerName));
        composer.add(new UiNode("text", settings.callerLabel));
        if (app.getCallerStore().loadAvatar(settings) != null) {
            composer.add(new UiNode("image", "photo"));
        }
        composer.add(new UiNode("button", "Answer")).onTap = ignored -> {
            // answer returns false once the id no longer matches or the call stopped ringing, so a
            // late tap opens no in-call screen.
            if (controller.answer(call.callId)) {
                startActivity(new Intent(this, InCallActivity.class));
            }
            return Unit.INSTANCE;
        };
        composer.add(new UiNode("button", "Decline")).onTap = ignored -> {
            // Ending is allowed only from RINGING, so a decline after answering does nothing.
            controller.endCall(call.callId, CallEvent.DECLINED, EnumSet.of(CallPhase.RINGING));
            return Unit.INSTANCE;
        };
    }
}
