/* Stand-in for the ContentObserver Compose registers to watch a system setting. */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public class it1 extends ContentObserver {
    public it1(Handler handler) {
        super(handler);
    }
}
