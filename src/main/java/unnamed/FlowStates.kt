package unnamed

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Flows read by composition. Each call remembers a holder in its slot that collects the flow on
 * the main scope and asks for a new composition when a new value arrives.
 */
object FlowStates {
    /** Where the screens' collectors and effects run; a host cancels them by closing their slots. */
    @JvmField
    val main = MainScope()

    @JvmStatic
    fun collect(flow: StateFlow<*>, composer: Composer): ObservedState =
        collectWithInitial(flow, flow.value, composer, 0)

    @JvmStatic
    fun collectWithInitial(flow: Flow<*>, initial: Any?, composer: Composer, changed: Int): ObservedState {
        val slot = composer.readSlot()
        if (slot is Holder && slot.flow === flow) return slot
        (slot as? Holder)?.close()
        val holder = Holder(flow, initial, composer.invalidate)
        composer.writeSlot(holder)
        return holder
    }

    class Holder(@JvmField val flow: Flow<*>, initial: Any?, invalidate: Runnable?) : ObservedState, AutoCloseable {
        @Volatile
        private var current = initial

        private val job = main.launch {
            flow.collect {
                if (it != current) {
                    current = it
                    invalidate?.run()
                }
            }
        }

        override fun getValue(): Any? = current

        override fun close() = job.cancel()
    }
}
