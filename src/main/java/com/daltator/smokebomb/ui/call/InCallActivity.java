package com.daltator.smokebomb.ui.call;

import android.os.Bundle;

import com.daltator.smokebomb.SmokeBombApp;

import unnamed.CallComponent;
import unnamed.CallPhase;
import unnamed.CallScreenContent;
import unnamed.CallState;
import unnamed.ComposeActivity;

/**
 * The answered call. Opened with the boolean extra "answer" (the notification's Answer), it first
 * answers the ringing call. It finishes when the call ends.
 */
public final class InCallActivity extends ComposeActivity {
    /** The composable key the in-call content reads; this host keys nothing by it. */
    public static int screenKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SmokeBombApp app = (SmokeBombApp) getApplication();
        if (getIntent().getBooleanExtra("answer", false)) {
            CallComponent controller = app.getController();
            CallState state = controller.currentState();
            if (state.phase == CallPhase.RINGING) {
                controller.answer(state.callId);
            }
        }
        setContent(new CallScreenContent(app, this, (byte) 0));
    }
}
