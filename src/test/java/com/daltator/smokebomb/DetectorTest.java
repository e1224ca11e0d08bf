/*
 * Checks the power-press detector: how presses are counted within the gap and the window, and
 * which presses are ignored during real or fake calls and the post-call cooldown. It also checks
 * how a repeated triple press cancels a pending call, how the delay is drawn from its range, and
 * how many log entries survive. Assertions read the detector's log lines.
 */
package com.daltator.smokebomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.EnumSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import unnamed.CallEvent;
import unnamed.CallPhase;
import unnamed.DetectorLog;
import unnamed.SettingsKeys;

public class DetectorTest extends HostTest {
    /**
     * The newest entry is the last one in lines().
     */
    private String lastLine() {
        return logLines().get(logLines().size() - 1);
    }

    @Test
    public void triplePressSchedulesACall() throws Exception {
        events("tile", "press", "press", "press");
        assertEquals(CallPhase.PENDING, phase());
        String log = log();
        assertTrue(log.contains("COUNTED: press 1/3"));
        assertTrue(log.contains("COUNTED: press 2/3"));
        assertTrue(log.contains("FIRED: triple press"));
        assertTrue(lastLine().contains("CALL scheduled in 5.0 s (range 5–5 s)"));
    }

    @Test
    public void aLongGapStartsANewSequenceAndOldPressesLeaveTheWindow() throws Exception {
        // A 1000 ms gap is longer than the default press gap, so the second press restarts the
        // count at 1.
        events("tile", "press", "wait:1", "press");
        assertTrue(lastLine().endsWith("+1000 ms COUNTED: press 1/3"));

        store(prefs -> prefs.set(SettingsKeys.PRESS_INTERVAL, 1500));
        // With a 1500 ms gap allowed, each 1000 ms gap counts, yet the last press only reaches
        // 2/3. So the earliest press has left the window, and no call is scheduled.
        events("wait:1", "press", "wait:1", "press");
        assertTrue(lastLine().endsWith("COUNTED: press 2/3"));
        assertEquals(CallPhase.IDLE, phase());
    }

    @Test
    public void pressesDuringARealOrFakeCallAndJustAfterAreIgnored() throws Exception {
        // Audio mode 2 is AudioManager.MODE_IN_CALL, and the audio:0 below is MODE_NORMAL.
        events("tile", "audio:2", "press");
        assertTrue(lastLine().endsWith("IGNORED: real call: audio mode IN_CALL"));

        events("audio:0", "press", "press", "press", "wait:5", "press");
        assertTrue(lastLine().endsWith("IGNORED: fake call ringing"));

        int callId = app.getController().currentState().callId;
        app.getController().endCall(callId, CallEvent.DECLINED, EnumSet.of(CallPhase.RINGING));
        // A press 3 s after the call ends falls in the cooldown, while a press 5 s after it counts
        // again, so the cooldown lies between the two.
        events("wait:3", "press");
        assertTrue(lastLine().endsWith("IGNORED: post-call cooldown (3000 ms since end)"));
        events("wait:2", "press");
        assertTrue(lastLine().endsWith("COUNTED: press 1/3"));
    }

    @Test
    public void aTriplePressWhilePendingCancelsOnlyWhenSwitchedOn() throws Exception {
        events("tile", "press", "press", "press", "press", "press", "press");
        assertEquals(CallPhase.IDLE, phase());
        assertTrue(log().contains("CANCELLED: triple press while pending"));
        assertTrue(log().contains("CALL cancelled by triple press"));

        // With SettingsKeys.PLAY_RINGTONE stored false, a second triple press leaves the call
        // pending, and the log reports cancel-on-retrigger off.
        store(prefs -> prefs.set(SettingsKeys.PLAY_RINGTONE, false));
        events("press", "press", "press", "press", "press", "press");
        assertEquals(CallPhase.PENDING, phase());
        assertTrue(lastLine().endsWith("IGNORED: already pending; cancel-on-retrigger off"));
    }

    @Test
    public void theLogKeepsItsLast50EntriesInItsFile() {
        File file = new File(app.getFilesDir(), "detector_log.txt");
        // Sixty records leave entries 11 to 60. They are read back through a fresh DetectorLog on
        // the same file.
        for (int i = 1; i <= 60; i++) {
            app.getLog().record("TEST", "entry " + i);
        }
        List<String> kept = new DetectorLog(file).lines();
        assertEquals(50, kept.size());
        assertTrue(kept.get(0).endsWith("TEST entry 11"));
        assertTrue(kept.get(49).endsWith("TEST entry 60"));
    }

    @Test
    public void theDelayIsDrawnFromTheClampedRange() throws Exception {
        // The delay is stored as 150 s with a 30 s custom duration. The log shows the range as
        // stored, while the drawn delay must land between 30 and 120 s, and after 29 s the call is
        // still pending.
        store(prefs -> {
            prefs.set(SettingsKeys.CALL_DELAY, 150);
            prefs.set(SettingsKeys.CUSTOM_DURATION, 30);
        });
        events("tile", "press", "press", "press");
        Matcher scheduled = Pattern.compile("scheduled in ([0-9.]+) s \\(range 150–30 s\\)").matcher(lastLine());
        assertTrue(lastLine(), scheduled.find());
        double seconds = Double.parseDouble(scheduled.group(1));
        assertTrue(seconds >= 30 && seconds <= 120);
        events("wait:29");
        assertEquals(CallPhase.PENDING, phase());
    }
}
