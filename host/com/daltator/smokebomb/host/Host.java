/*
 * Host stand-in's entry point: starts the app under Robolectric, opens the launcher screen and
 * carries out the host events given in the system property "events", separated by ';'.
 */
package com.daltator.smokebomb.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class Host {
    @Test
    public void run() throws Exception {
        HostSystem host = new HostSystem();
        host.launch();
        System.out.println(host.screen());
        for (String event : System.getProperty("events", "").split(";")) {
            if (event.isBlank()) {
                continue;
            }
            System.out.println("\n> " + event.trim());
            String seen = host.event(event.trim());
            if (seen != null) {
                System.out.println(seen);
            }
        }
    }
}
