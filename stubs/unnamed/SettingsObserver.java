/* Stand-in for the ContentObserver Compose registers to watch a system setting. */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public class SettingsObserver extends ContentObserver {
    public SettingsObserver(Handler handler) {
        super(handler);
    }
}
