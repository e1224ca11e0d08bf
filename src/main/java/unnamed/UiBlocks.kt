package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The rows the settings screens are made of, and the effect runner of the composables. */
object UiBlocks {
    @JvmStatic
    fun sectionHeader(title: String, composer: Composer, changed: Int) {
        composer.add(UiNode("text", title))
    }

    /** A row that runs [onClick] when tapped. */
    @JvmStatic
    fun settingRow(title: String, subtitle: String?, icon: Any?, onClick: NullaryFunction, composer: Composer, changed: Int, defaults: Int) {
        val row = composer.add(UiNode("row", title))
        row.subtitle = subtitle
        row.onTap = object : UnaryFunction {
            override fun invoke(p1: Any?): Any? = onClick.invoke()
        }
    }

    /** A switch; a tap hands [onChange] the new value (the one given, or the opposite of [on]). */
    @JvmStatic
    fun toggleRow(title: String, subtitle: String?, on: Boolean, onChange: UnaryFunction, composer: Composer, changed: Int) {
        val row = composer.add(UiNode("toggle", title))
        row.subtitle = subtitle
        row.on = on
        row.onTap = object : UnaryFunction {
            override fun invoke(p1: Any?): Any? = onChange.invoke(p1 as? Boolean ?: !on)
        }
    }

    /** Runs the suspend lambda [block] (invoked as block(scope, continuation)) when [key] changes. */
    @JvmStatic
    fun launchedEffect(block: BinaryFunction, composer: Composer, key: Any?) =
        effect(composer, key) { suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) } }

    /**
     * Launches [block] on the main scope on the first composition and whenever [key] differs from
     * the remembered one; a new run cancels the earlier one.
     */
    fun effect(composer: Composer, key: Any?, block: suspend CoroutineScope.() -> Unit) {
        val slot = composer.readSlot()
        if (slot is Effect && slot.key == key) return
        (slot as? Effect)?.close()
        composer.writeSlot(Effect(key, FlowStates.main.launch(block = block)))
    }

    class Effect(@JvmField val key: Any?, private val job: Job) : AutoCloseable {
        override fun close() = job.cancel()
    }
}
