/* Stand-in for Compose's Android text toolbar: the view it starts an action mode on. */
package unnamed;

import android.view.ActionMode;
import android.view.View;

public class ActionModeHost {
    public View view;
    public ActionMode actionMode;
}
