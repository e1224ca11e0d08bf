/* Stand-in for Kotlin's EmptyMap, which Java cannot reach: the empty map. */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMap {
    public static final Map INSTANCE = Collections.emptyMap();
}
