/* Stand-in for a Compose holder of an array of references. */
package unnamed;

import java.lang.ref.Reference;

public final class qp0 {
    public final Reference<?>[] references;

    public qp0(Reference<?>[] references) {
        this.references = references;
    }
}
