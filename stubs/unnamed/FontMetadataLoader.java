/* Stand-in for the emoji library's font request metadata loader; this host loads nothing. */
package unnamed;

import java.util.concurrent.Executor;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public Executor executor;

    public void load(ExecutorLoadCallback callback) {
    }
}
