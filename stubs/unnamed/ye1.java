/* Stand-in for a Compose collection preallocated with a capacity. */
package unnamed;

import java.util.ArrayList;

public final class ye1 {
    public final ArrayList<Object> items;

    public ye1(int capacity) {
        items = new ArrayList<>(capacity);
    }
}
