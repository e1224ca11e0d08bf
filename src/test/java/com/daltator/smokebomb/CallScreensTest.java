/*
 * Drives the incoming-call and in-call screens and the notification action receiver through a
 * ringing call. Each test checks the call phase, the ending event and which activity is shown.
 * ringing() runs first in each test, since every screen and action here needs a call that has
 * started to ring.
 */
package com.daltator.smokebomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.daltator.smokebomb.service.CallActionReceiver;
import com.daltator.smokebomb.ui.call.InCallActivity;
import com.daltator.smokebomb.ui.call.IncomingCallActivity;

import org.junit.Test;

import unnamed.CallEvent;
import unnamed.CallPhase;
import unnamed.SystemBarsController;

public class CallScreensTest extends HostTest {
    /**
     * Arms with the tile, triple-presses and waits out the default 5 s delay, so the call is
     * ringing before any screen is opened.
     */
    private void ringing() throws Exception {
        events("tile", "press", "press", "press", "wait:5");
        assertEquals(CallPhase.RINGING, phase());
    }

    /**
     * Sends the action broadcast straight to CallActionReceiver instead of going through the
     * notification. The host then settles so the action is handled before the test asserts.
     */
    private void receive(String action) {
        app.sendBroadcast(new Intent(app, CallActionReceiver.class).setAction("com.daltator.smokebomb.action." + action));
        host.settle();
    }

    @Test
    public void answeringOnTheIncomingScreenOpensTheCall() throws Exception {
        ringing();
        events("open:incoming_call");
        assertTrue(host.current() instanceof IncomingCallActivity);
        assertEquals("Mom\nMobile\n(Answer)\n(Decline)", host.screen());

        events("tap:Answer", "wait:3");
        assertEquals(CallPhase.ACTIVE, phase());
        assertTrue(host.current() instanceof InCallActivity);
        assertTrue(host.screen().startsWith("Mom\n0:03\n"));
    }

    @Test
    public void hangingUpOnTheInCallScreenEndsTheCallAndClosesIt() throws Exception {
        ringing();
        events("action:Answer");
        assertTrue(host.current() instanceof InCallActivity);
        events("tap:Hang up");
        assertEquals(CallEvent.HUNG_UP, app.getController().currentState().event);
        assertTrue(host.activities.isEmpty());
    }

    /**
     * HANG_UP is ignored while ringing and DECLINE is ignored while active. After a hang-up and 2
     * s the call is idle, and one more HANG_UP must leave it idle.
     */
    @Test
    public void theCallActionsEndACallOnlyFromTheirPhase() throws Exception {
        ringing();
        receive("HANG_UP");
        assertEquals(CallPhase.RINGING, phase());
        receive("DECLINE");
        assertEquals(CallEvent.DECLINED, app.getController().currentState().event);

        // The first 5 s wait lets the post-call cooldown pass so the new triple press is counted;
        // the second covers the delay before ringing.
        events("wait:5", "press", "press", "press", "wait:5", "action:Answer");
        receive("DECLINE");
        assertEquals(CallPhase.ACTIVE, phase());
        receive("HANG_UP");
        assertEquals(CallEvent.HUNG_UP, app.getController().currentState().event);
        events("wait:2");
        receive("HANG_UP");
        assertEquals(CallPhase.IDLE, phase());
    }

    @Test
    public void theLightBarHelpersEachSetTheirOwnBar() throws Exception {
        ringing();
        events("action:Answer");
        View decor = host.current().getWindow().getDecorView();
        SystemBarsController bars = new SystemBarsController(host.current().getWindow());
        // Masking with both flags shows that each setter touches only its own bar. The status flag
        // is cleared first, so only the navigation flag may remain.
        int both = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        bars.setLightStatusBar(true);
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility() & both);
        bars.setLightStatusBar(false);
        bars.setLightNavigationBar(true);
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, decor.getSystemUiVisibility() & both);
    }
}
