/* Joins to the Kotlin standard library and kotlinx.coroutines under the short names the bundled
 * code uses: q40/u40 are Function1/Function2 (k and g are invoke), mp is a CoroutineScope, r10 a
 * Flow whose collect is b, and s10 a FlowCollector. mp.f is its context and s10.m its emit,
 * called with an explicit fo continuation; r10.b also takes any FlowCollector. */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface q40 : Function1<Any?, Any?> {
    fun k(p1: Any?): Any?

    override fun invoke(p1: Any?): Any? = k(p1)
}

interface u40 : Function2<Any?, Any?, Any?> {
    fun g(p1: Any?, p2: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?): Any? = g(p1, p2)
}

interface mp : CoroutineScope {
    fun f(): CoroutineContext = coroutineContext
}

fun interface s10 : FlowCollector<Any?> {
    fun m(value: Any?, completion: fo): Any? =
        suspend { emit(value) }.startCoroutineUninterceptedOrReturn(fo.continuation(completion))
}

interface r10 : Flow<Any?> {
    suspend fun b(collector: s10)

    suspend fun b(collector: FlowCollector<Any?>) = collect(collector)

    override suspend fun collect(collector: FlowCollector<Any?>) =
        b(collector as? s10 ?: s10 { collector.emit(it) })
}
