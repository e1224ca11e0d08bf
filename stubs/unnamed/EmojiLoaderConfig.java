/* Stand-in for the emoji library's font request config: the context it loads with. */
package unnamed;

import android.content.Context;

public class EmojiLoaderConfig {
    public Context context;
}
