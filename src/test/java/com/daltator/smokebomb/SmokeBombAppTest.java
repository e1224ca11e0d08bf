package com.daltator.smokebomb;

import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;

import org.junit.Test;

public class SmokeBombAppTest extends HostTest {
    @Test
    public void appFromTheManifestBuildsItsParts() {
        assertNotNull(app.getSettings());
        assertNotNull(app.getController());
        assertNotNull(app.getLog());
        assertNotNull(app.getCallerStore());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (String channel : new String[] {"armed", "incoming_call", "ongoing_call"}) {
            assertNotNull(channel, manager.getNotificationChannel(channel));
        }
    }
}
