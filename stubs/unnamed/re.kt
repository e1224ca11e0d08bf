/* Stand-in for kotlinx.coroutines' ChannelIterator over a channel: b is hasNext, called with
 * an explicit fo continuation, and c is next. */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

class re(channel: Channel<Any?>) {
    private val iterator = channel.iterator()

    fun b(completion: fo): Any? =
        suspend { iterator.hasNext() }.startCoroutineUninterceptedOrReturn(fo.continuation(completion))

    fun c(): Any? = iterator.next()
}
