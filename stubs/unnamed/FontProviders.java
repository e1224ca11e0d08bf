/* Stand-in for the emoji library's lookup of a system font provider; this host has none. */
package unnamed;

import android.content.Context;

public final class FontProviders {
    public static FontLoaderConfig findConfig(Context context) {
        return null;
    }
}
