/*
 * Runs a scroll animation as one scroll block and marks the node as animating while it runs. On
 * success, pending requests are resumed. After a cancellation, they are cancelled with its cause,
 * and both node flags are cleared afterward either way.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class RunWithLockLambda(
	private val node: ScrollAnimationNode,
	private val animation: UpdatableAnimation,
	private val spec: ScrollSpec,
	private val duration: Long,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val mutex = node.pendingRequests
		var failure: CancellationException? = null
		val job = scope.coroutineContext.job

		try {
			node.isAnimating = true
			node.scroller.scroll(MutationPriority.Default, ScrollAnimationBlock(animation, node, spec, duration, job, null))
			mutex.resumeAll()
		} catch (e: CancellationException) {
			// The cause is kept for cancelAll in finally; it stays null on normal completion.
			failure = e
			throw e
		} finally {
			node.isAnimating = false
			// Requests left over after a cancellation are cancelled with its cause.
			mutex.cancelAll(failure)
			node.isTracking = false
		}
	}
}
