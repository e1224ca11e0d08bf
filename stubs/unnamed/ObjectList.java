/* Stand-in for a Compose collection preallocated with a capacity. */
package unnamed;

import java.util.ArrayList;

public final class ObjectList {
    public final ArrayList<Object> items;

    public ObjectList(int capacity) {
        items = new ArrayList<>(capacity);
    }
}
