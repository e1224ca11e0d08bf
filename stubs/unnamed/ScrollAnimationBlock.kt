/* Stand-in for Compose foundation's scroll block that animates toward requested content until its
 * job ends; the last argument is the compiled lambda's completion. */
package unnamed

import kotlinx.coroutines.Job

class ScrollAnimationBlock(
    val animation: UpdatableAnimation,
    val node: ScrollAnimationNode,
    val spec: ScrollSpec,
    val duration: Long,
    val job: Job,
    val completion: RawContinuation?
)
