/*
 * Follows a call through its phases: scheduled by a triple press, pending for the delay, ringing,
 * then answered, declined, missed or cancelled. Tests check the notifications and log lines each
 * step leaves. They also check the controller's guards, the voice clip played on answer and the
 * alarm volume used when the phone is silenced.
 */
package com.daltator.smokebomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.EnumSet;

import org.junit.Test;

import unnamed.CallComponent;
import unnamed.CallEvent;
import unnamed.CallPhase;
import unnamed.RingMode;
import unnamed.SettingsKeys;

public class CallTest extends HostTest {
    @Test
    public void aCallRingsIsAnsweredAndHungUp() throws Exception {
        // After the presses, the pending notification offers only Cancel. After 5 s the default
        // delay has passed, and the incoming notification offers Decline and Answer.
        events("tile", "press", "press", "press");
        assertTrue(host.notifications().contains("Rescue call on its way | null | actions [Cancel]"));
        events("wait:5");
        assertEquals(CallPhase.RINGING, phase());
        assertTrue(host.notifications().contains("incoming_call: Mom | Mobile | Mobile | actions [Decline, Answer]"));

        events("action:Answer");
        assertEquals(CallPhase.ACTIVE, phase());
        assertTrue(host.notifications().contains("ongoing_call: Mom | Mobile"));
        assertTrue(log().endsWith("CALL active"));

        // The call turns idle only after the 2 s wait, and by then the armed notification is the
        // only one left.
        events("action:Hang up", "wait:2");
        assertEquals(CallPhase.IDLE, phase());
        assertTrue(log().endsWith("CALL torn down (ended: HUNG_UP)"));
        assertEquals("armed: Smoke Bomb | Armed: triple-press power for a rescue call | null | actions []", host.notifications());
    }

    @Test
    public void aSetVoiceClipPlaysWhenTheCallIsAnswered() throws Exception {
        // The clip must already be in the caller store directory, since VOICE_URI holds only its
        // file name.
        Files.write(new File(app.getCallerStore().directory, "hello.wav").toPath(), new byte[] {1, 2, 3});
        store(prefs -> {
            prefs.set(SettingsKeys.VOICE_URI, "hello.wav");
            prefs.set(SettingsKeys.REPEAT, true);
        });
        events("tile", "press", "press", "press", "wait:5", "action:Answer");
        assertTrue(log().endsWith("CALL active; playing voice clip hello.wav (loop=true)"));
        assertTrue(((MediaPlayer) app.getVoice().player).isLooping());
    }

    @Test
    public void anUnansweredCallEndsAsMissedAfterTheRingLength() throws Exception {
        // The wait covers 5 s of delay and then 29 s of ringing, which is one second short of the
        // ring length. The next second ends the call as MISSED.
        events("tile", "press", "press", "press", "wait:5", "wait:29");
        assertEquals(CallPhase.RINGING, phase());
        events("wait:1");
        assertEquals(CallEvent.MISSED, app.getController().currentState().event);
        assertTrue(log().endsWith("CALL torn down (ended: MISSED)"));
    }

    @Test
    public void theCancelActionCancelsAPendingCall() throws Exception {
        events("tile", "press", "press", "press", "action:Cancel");
        assertEquals(CallPhase.IDLE, phase());
        assertTrue(log().contains("CALL pending call cancelled"));
        assertTrue(log().endsWith("CALL cancelled from notification"));
        assertEquals("armed: Smoke Bomb | Armed: triple-press power for a rescue call | null | actions []", host.notifications());
    }

    @Test
    public void aTestCallFromTheSettingsScreenWaitsTheStoredDelay() throws Exception {
        // A 2 is typed into the delay field before Test call is tapped. The call still waits after
        // 1 s and rings after 2 s, so the test call uses the stored delay rather than the default
        // 5 s.
        host.launch();
        events("type:Delay from (s)=2", "tap:Test call", "wait:1");
        assertEquals(CallPhase.PENDING, phase());
        events("wait:1");
        assertEquals(CallPhase.RINGING, phase());
    }

    @Test
    public void theControllerActsOnlyForItsCallAndFromTheGivenPhases() throws Exception {
        // With nothing scheduled, cancelCall has nothing to cancel. A second schedule is refused
        // while one is pending, and endCall refuses a pending call when only ACTIVE is allowed.
        CallComponent controller = app.getController();
        assertFalse(controller.cancelCall());
        assertTrue(controller.schedule(1000, false));
        assertFalse(controller.schedule(1000, false));
        int first = controller.currentState().callId;
        assertFalse(controller.endCall(first, CallEvent.HUNG_UP, EnumSet.of(CallPhase.ACTIVE)));
        assertTrue(controller.cancelCall());
        assertFalse(controller.cancelCall());

        // schedule takes milliseconds, so 1000 rings after one second. The new call's id is first
        // + 1: the old id no longer ends it, while answer with the new id does.
        assertTrue(controller.schedule(1000, false));
        events("wait:1");
        assertEquals(CallPhase.RINGING, phase());
        assertFalse(controller.endCall(first, CallEvent.DECLINED, EnumSet.of(CallPhase.RINGING)));
        assertTrue(controller.answer(first + 1));
        assertEquals(CallPhase.ACTIVE, phase());
    }

    @Test
    public void aSilencedPhoneRingsOnlyWhenAlwaysLoud() throws Exception {
        // RINGER_MODE_SILENT is ringer mode 0, the value the log reports when FOLLOW_RINGER keeps
        // the ring silent.
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        store(prefs -> prefs.set(SettingsKeys.RING_MODE, RingMode.FOLLOW_RINGER.name()));
        events("tile", "press", "press", "press", "wait:5");
        assertTrue(log().contains("RING silent ring: following ringer mode 0"));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_ALARM));

        int callId = app.getController().currentState().callId;
        app.getController().endCall(callId, CallEvent.DECLINED, EnumSet.of(CallPhase.RINGING));
        // The first call is declined, the cooldown is waited out, and a new triple press starts a
        // second call under ALWAYS_LOUD.
        store(prefs -> prefs.set(SettingsKeys.RING_MODE, RingMode.ALWAYS_LOUD.name()));
        events("wait:5", "press", "press", "press", "wait:5");
        assertTrue(log().contains("alarm vol 0 → 70% (phone on vibrate/silent)"));
        // The alarm stream is raised to 70% of its range above the minimum. For example, with min
        // 1 and max 7, 70 × 6 / 100 + 1 = 5.2, which rounds to 5.
        int min = audio.getStreamMinVolume(AudioManager.STREAM_ALARM);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        assertEquals(Math.round(70 * (max - min) / 100.0 + min), audio.getStreamVolume(AudioManager.STREAM_ALARM));

        // Answering puts the alarm volume back to the 0 it had before the ring.
        events("action:Answer");
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_ALARM));
    }
}
