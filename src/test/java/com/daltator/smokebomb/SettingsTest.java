package com.daltator.smokebomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesFactory;

import org.junit.Test;

import unnamed.FakeCallSettings;
import unnamed.RingMode;
import unnamed.SettingsKeys;
import unnamed.SystemBarsController;
import unnamed.fp0;

public class SettingsTest extends HostTest {
    @Test
    public void changesOnTheScreensAreStoredAndShown() throws Exception {
        host.launch();
        events("tap:Haptic confirmation");
        assertFalse(settings().vibrate);
        assertTrue(host.screen().contains("[off] Haptic confirmation"));

        events("tap:Mom", "type:Name=Dad", "type:Name= ", "back");
        assertEquals("Dad", settings().callerName);
        assertTrue(host.screen().contains("> Dad — Mobile"));
    }

    @Test
    public void missingKeysReadAsTheDefaults() {
        assertEquals(new FakeCallSettings(), SystemBarsController.readSettings(new fp0(PreferencesFactory.createEmpty())));
    }

    @Test
    public void anUnknownRingModeReadsAsAlwaysLoud() {
        MutablePreferences prefs = PreferencesFactory.createMutable();
        prefs.set(SettingsKeys.RING_MODE, "FOLLOW_RINGER");
        assertEquals(RingMode.FOLLOW_RINGER, SystemBarsController.readSettings(new fp0(prefs)).ringMode);
        prefs.set(SettingsKeys.RING_MODE, "SHOUT");
        assertEquals(RingMode.ALWAYS_LOUD, SystemBarsController.readSettings(new fp0(prefs)).ringMode);
    }
}
