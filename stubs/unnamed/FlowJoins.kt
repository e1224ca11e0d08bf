/* Joins to kotlinx.coroutines under the names the bundled code uses: CollectableFlow is a
 * Flow whose collect is b, and FlowEmitter a FlowCollector whose emit is m, called with an explicit
 * RawContinuation continuation; CollectableFlow.b also takes any FlowCollector. */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun interface FlowEmitter : FlowCollector<Any?> {
    fun m(value: Any?, completion: RawContinuation): Any? =
        suspend { emit(value) }.startCoroutineUninterceptedOrReturn(RawContinuation.continuation(completion))
}

interface CollectableFlow : Flow<Any?> {
    suspend fun b(collector: FlowEmitter)

    suspend fun b(collector: FlowCollector<Any?>) = collect(collector)

    override suspend fun collect(collector: FlowCollector<Any?>) =
        b(collector as? FlowEmitter ?: FlowEmitter { collector.emit(it) })
}
