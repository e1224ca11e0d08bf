/* Stand-in for Compose foundation's queue of bring-into-view requests: each waits in a
 * continuation until resumeAll resumes it or cancelAll cancels it. */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation

class ScrollRequestQueue {
    val requests = mutableListOf<CancellableContinuation<Unit>>()

    fun resumeAll() {
        requests.forEach { it.resumeWith(Result.success(Unit)) }
        requests.clear()
    }

    fun cancelAll(cause: CancellationException?) {
        requests.forEach { it.cancel(cause) }
        requests.clear()
    }
}
