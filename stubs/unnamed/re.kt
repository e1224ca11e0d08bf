/* Stand-in for kotlinx.coroutines' ChannelIterator over an se channel: b is hasNext, called with
 * an explicit fo continuation, and c is next. */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class re(channel: se) {
    private val iterator = channel.iterator()

    fun b(completion: fo): Any? =
        suspend { iterator.hasNext() }.startCoroutineUninterceptedOrReturn(fo.continuation(completion))

    fun c(): Any? = iterator.next()
}
