/* Stand-in for Jetpack Compose's UI tree (no renderer here): composing records plain nodes, one per
 * text, row, toggle, button, field or image, that a host can read and tap. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UiNode {
    public final String kind;
    public final String text;
    public String subtitle;
    public boolean on;
    /** Runs on a tap; a field's takes the typed text. */
    public UnaryFunction onTap;
    public final List<UiNode> children = new ArrayList<>();

    public UiNode(String kind, String text) {
        this.kind = kind;
        this.text = text;
    }
}
