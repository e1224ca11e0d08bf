/* Stand-in for Compose foundation's tap indication delay: the system tap timeout in ms. */
package unnamed;

import android.view.ViewConfiguration;

public final class TapIndicationDelay {
    public static final long a = ViewConfiguration.getTapTimeout();
}
