/* Stand-in for Jetpack Compose's Composer. There is no renderer: each composition records a tree
 * of UiNode, and remembered values live in a slot list that is read back in call order on the
 * next composition, as Compose's slot table is. */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class Composer {
    public long compositeKey;
    public boolean inserting = true;
    public final List<Object> slots;
    public int cursor;
    public final Runnable invalidate;
    public final UiNode root = new UiNode("screen", null);
    public final ArrayDeque<UiNode> open = new ArrayDeque<>();

    public Composer(List<Object> slots, Runnable invalidate) {
        this.slots = slots;
        this.invalidate = invalidate;
        this.inserting = slots.isEmpty();
        open.push(root);
    }

    /** Every composition here composes in full. */
    public final boolean shouldCompose(int forced, boolean changed) {
        return true;
    }

    public final void skipGroup() {
    }

    public final LocalsMap currentLocals() {
        return LocalsMap.EMPTY;
    }

    public final void startNode() {
        UiNode group = new UiNode("group", null);
        add(group);
        open.push(group);
    }

    public final void createNode() {
    }

    public final void reuseNode() {
    }

    public final void endNode(boolean close) {
        open.pop();
    }

    /** Adds a node to the innermost open group. */
    public final UiNode add(UiNode node) {
        open.peek().children.add(node);
        return node;
    }

    public final boolean changed(Object value) {
        return false;
    }

    public final boolean changedInstance(Object value) {
        return false;
    }

    public final Object readSlot() {
        int index = cursor++;
        return index < slots.size() ? slots.get(index) : SlotMarkers.EMPTY;
    }

    public final void writeSlot(Object value) {
        int index = cursor - 1;
        while (slots.size() <= index) {
            slots.add(SlotMarkers.EMPTY);
        }
        slots.set(index, value);
    }

    /** Reads a composition local; this stand-in has only the defaults. */
    public final <T> T read(LocalKey<T> key) {
        return key.defaultValue;
    }
}
