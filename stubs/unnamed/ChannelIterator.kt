/* Stand-in for kotlinx.coroutines' ChannelIterator over a channel: b is hasNext, called with
 * an explicit RawContinuation continuation, and c is next. */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

class ChannelIterator(channel: Channel<Any?>) {
    private val iterator = channel.iterator()

    fun b(completion: RawContinuation): Any? =
        suspend { iterator.hasNext() }.startCoroutineUninterceptedOrReturn(RawContinuation.continuation(completion))

    fun c(): Any? = iterator.next()
}
