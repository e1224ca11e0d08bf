/* Stand-in for androidx's ComponentActivity with Jetpack Compose's setContent. The content is
 * composed into a UiNode tree; invalidate posts a new composition to the main looper, and the
 * remembered values (slots) that hold a collector or an effect are closed when forgotten. */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ComposeActivity extends Activity {
    private final List<Object> slots = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BinaryFunction content;
    private boolean pending;

    private final Runnable recompose = () -> {
        pending = false;
        if (content != null) {
            screen();
        }
    };

    /** Asks for the content to be composed again, once, on the main looper. */
    public final Runnable invalidate = () -> {
        if (!pending) {
            pending = true;
            handler.post(recompose);
        }
    };

    /** Shows content in place of the earlier one, whose remembered values are forgotten. */
    public void setContent(BinaryFunction content) {
        forget();
        this.content = content;
        screen();
    }

    /** Composes the content now and returns the tree. */
    public UiNode screen() {
        Composer composer = new Composer(slots, invalidate);
        if (content != null) {
            content.invoke(composer, 1);
        }
        return composer.root;
    }

    @Override
    protected void onDestroy() {
        content = null;
        handler.removeCallbacks(recompose);
        forget();
        super.onDestroy();
    }

    private void forget() {
        for (Object slot : slots) {
            if (slot instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) slot).close();
                } catch (Exception ignored) {
                }
            }
        }
        slots.clear();
    }
}
