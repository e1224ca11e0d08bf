/*
 * Checks arming through the quick-settings tile and the boot event. It drives the app with
 * HostTest's event strings and reads back the stored settings, the running service, the tile and
 * the log. Each tile tap flips the armed state.
 */
package com.daltator.smokebomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ArmingTest extends HostTest {
    @Test
    public void tileTapArmsAndDisarms() throws Exception {
        events("tile");
        assertTrue(settings().active);
        assertNotNull(host.service);
        // Tile state 2 is Tile.STATE_ACTIVE, and the 1 after the second tap is STATE_INACTIVE.
        assertEquals(2, host.tile.getQsTile().getState());
        assertTrue(host.notifications().startsWith("armed: Smoke Bomb | Armed"));
        assertTrue(log().endsWith("SERVICE armed"));

        events("tile");
        assertFalse(settings().active);
        assertNull(host.service);
        assertEquals(1, host.tile.getQsTile().getState());
        assertTrue(log().endsWith("SERVICE disarmed"));
    }

    @Test
    public void bootBringsTheServiceBackOnlyWhenArmed() throws Exception {
        // Nothing has been armed yet, so a boot must start no service.
        events("boot");
        assertNull(host.service);

        events("tile");
        // The service is destroyed by hand while the stored flag stays active, so the next boot
        // event has to bring the service back and log it.
        host.service.destroy();
        host.service = null;
        events("boot");
        assertNotNull(host.service);
        assertTrue(log().contains("re-armed after boot"));
    }
}
