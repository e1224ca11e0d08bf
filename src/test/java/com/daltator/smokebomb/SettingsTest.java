/*
 * Drives the settings screens with typed and tapped events. Tests check what lands in the settings
 * store, what the screens show afterwards, and how picked files are copied.
 * SystemBarsController.readSettings turns a preferences object into FakeCallSettings, and two
 * tests call it directly.
 */
package com.daltator.smokebomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.FakeCallSettings;
import unnamed.RingMode;
import unnamed.SettingsKeys;
import unnamed.SystemBarsController;
import unnamed.StoredPreferences;

public class SettingsTest extends HostTest {
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @Test
    public void changesOnTheScreensAreStoredAndShown() throws Exception {
        host.launch();
        events("tap:Haptic confirmation");
        assertFalse(settings().vibrate);
        assertTrue(host.screen().contains("[off] Haptic confirmation"));

        // Typing a blank name after a real one leaves the stored name unchanged, so a blank name
        // is not saved.
        events("tap:Mom", "type:Name=Dad", "type:Name= ", "back");
        assertEquals("Dad", settings().callerName);
        assertTrue(host.screen().contains("> Dad — Mobile"));

        // A 500 ms press gap shows as an 1800 ms window on the summary row.
        events("tap:Advanced timing", "type:Press gap (ms)=500", "back");
        assertTrue(host.screen().contains("> Advanced timing — Press gap 500 ms · window 1800 ms"));

        app.getLog().write("TEST", "older");
        app.getLog().write("TEST", "newer");
        events("tap:Debug log");
        // The log screen lists newer entries above older ones.
        assertTrue(host.screen().matches("(?s)Debug log\n.*TEST newer\n.*TEST older"));
    }

    @Test
    public void pickedFilesAreCopiedIntoTheCallerStore() throws Exception {
        // A 4×4 PNG is written so the picked photo is a real image file, and the caller screen
        // then shows <photo>.
        File clip = temporaryFolder.newFile("hello.wav");
        Files.write(clip.toPath(), new byte[] {1, 2, 3});
        File photo = temporaryFolder.newFile("face.png");
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));

        host.launch();
        // Only the file name is stored, and the copy itself lives in the caller store directory.
        events("tap:Voice clip", "pick:" + clip);
        assertEquals("hello.wav", settings().voiceClip);
        assertTrue(new File(app.getCallerStore().directory, "hello.wav").exists());

        events("tap:Mom", "tap:Pick photo", "pick:" + photo);
        assertTrue(host.screen().contains("<photo>"));
    }

    @Test
    public void missingKeysReadAsTheDefaults() {
        // Empty preferences must read the same as a FakeCallSettings built with no arguments.
        assertEquals(new FakeCallSettings(), SystemBarsController.readSettings(new StoredPreferences(PreferencesFactory.createEmpty())));
    }

    @Test
    public void anUnknownRingModeReadsAsAlwaysLoud() {
        MutablePreferences prefs = PreferencesFactory.createMutable();
        prefs.set(SettingsKeys.RING_MODE, "FOLLOW_RINGER");
        assertEquals(RingMode.FOLLOW_RINGER, SystemBarsController.readSettings(new StoredPreferences(prefs)).ringMode);
        // An unknown stored name falls back to ALWAYS_LOUD.
        prefs.set(SettingsKeys.RING_MODE, "SHOUT");
        assertEquals(RingMode.ALWAYS_LOUD, SystemBarsController.readSettings(new StoredPreferences(prefs)).ringMode);
    }
}
