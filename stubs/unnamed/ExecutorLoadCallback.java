/* Stand-in for the emoji library's loader callback that finishes on an executor. */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorLoadCallback {
    public final LoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public ExecutorLoadCallback(LoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
