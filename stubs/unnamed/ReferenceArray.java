/* Stand-in for a Compose holder of an array of references. */
package unnamed;

import java.lang.ref.Reference;

public final class ReferenceArray {
    public final Reference<?>[] references;

    public ReferenceArray(Reference<?>[] references) {
        this.references = references;
    }
}
