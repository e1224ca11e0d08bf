/* Joins to kotlinx.coroutines under the short names the bundled code uses: r10 is a Flow whose
 * collect is b, and s10 a FlowCollector whose emit is m, called with an explicit RawContinuation
 * continuation; r10.b also takes any FlowCollector. */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun interface s10 : FlowCollector<Any?> {
    fun m(value: Any?, completion: RawContinuation): Any? =
        suspend { emit(value) }.startCoroutineUninterceptedOrReturn(RawContinuation.continuation(completion))
}

interface r10 : Flow<Any?> {
    suspend fun b(collector: s10)

    suspend fun b(collector: FlowCollector<Any?>) = collect(collector)

    override suspend fun collect(collector: FlowCollector<Any?>) =
        b(collector as? s10 ?: s10 { collector.emit(it) })
}
