/* Stand-in for Compose foundation's node that scrolls content into view: its scroller, its queue
 * of pending requests and its animation flags. */
package unnamed

class ScrollAnimationNode(val scroller: Scroller) {
    val pendingRequests = ScrollRequestQueue()
    var isAnimating = false
    var isTracking = false

    interface Scroller {
        suspend fun scroll(priority: MutationPriority, block: ScrollAnimationBlock)
    }
}
