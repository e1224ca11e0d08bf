/* Stand-in for Compose's FloatingTextActionModeCallback: an empty floating action mode. */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * This stub never uses callback, whereas Compose's class forwards each action mode event to the
 * wrapped callback; creation just returns true.
 */
public final class FloatingActionModeCallback extends ActionMode.Callback2 {
    public final TextActionModeCallback callback;

    public FloatingActionModeCallback(TextActionModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
