/*
 * Composes the answered-call screen on each pass: the name, the photo when there is one, an m:ss
 * timer, the Speaker and Hold switches and a Hang up button. The timer composes again once a
 * second through an effect keyed on the shown second. Each switch keeps its state in a composer
 * slot, and a tap asks for a new composition through the composer's invalidate callback.
 */
package unnamed

import android.graphics.Bitmap
import android.os.SystemClock
import kotlinx.coroutines.delay

/** The answered call: who, how long, the Speaker and Hold switches and Hang up. */
object InCallScreen {
    /** A switch's state, remembered across compositions. */
    class Switch(@JvmField var on: Boolean)

    @JvmStatic
    fun InCallContent(
        name: String, avatar: Bitmap?, startTime: Long, onHangUp: UnaryFunction, onSpeaker: UnaryFunction,
        task: NullaryFunction, composer: Composer, changed: Int,
    ) {
        val invalidate = composer.invalidate
        composer.add(UiNode("text", name))
        if (avatar != null) composer.add(UiNode("image", "photo"))
        /**
         * Clamped at zero, so a start time ahead of the clock shows 0:00 rather than a negative
         * count.
         */
        val elapsed = (SystemClock.elapsedRealtime() - startTime).coerceAtLeast(0)
        val seconds = elapsed / 1000
        /**
         * For example, 61,250 ms elapsed gives 61 seconds, which shows as 1:01.
         */
        composer.add(UiNode("text", "%d:%02d".format(seconds / 60, seconds % 60)))
        // Keyed on the shown second: composes again when the next one begins.
        UiBlocks.effect(composer, seconds) {
            // Waits only until the next whole second. With 61,250 ms elapsed it waits 750 ms and
            // then asks for the composition that shows 1:02.
            delay(1000 - elapsed % 1000)
            invalidate?.run()
        }

        /**
         * A fresh slot gives a Switch that starts off. Later compositions get the same object
         * back, so a tap's state survives.
         */
        val speaker = remember(composer)
        val speakerOn = speaker.on
        val speakerLabel = label(if (speakerOn) "On the loudspeaker" else "On the earpiece")
        val speakerSwitch = switch("Speaker", speakerOn) { on ->
            speaker.on = on
            onSpeaker.invoke(on)
            invalidate?.run()
        }
        BooleanContentLambda(speakerOn, speakerLabel, speakerSwitch, 0).invoke(composer, 0)

        val hold = remember(composer)
        val held = hold.on
        val holdLabel = label(if (held) "The caller is on hold" else "Hold pauses the voice clip")
        val holdSwitch = switch("Hold", held) { on ->
            hold.on = task.invoke() as? Boolean ?: on
            invalidate?.run()
        }
        BooleanContentLambda(held, holdLabel, holdSwitch, 0).invoke(composer, 0)

        composer.add(UiNode("button", "Hang up")).onTap = onHangUp
    }

    private fun remember(composer: Composer): Switch {
        val slot = composer.readSlot()
        if (slot is Switch) return slot
        return Switch(false).also { composer.writeSlot(it) }
    }

    private fun label(text: String) = object : ComposableContent {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            (p1 as Composer).add(UiNode("text", text))
            return Unit
        }
    }

    private fun switch(title: String, on: Boolean, onChange: (Boolean) -> Unit) = object : ComposableContent {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            val toggle = (p1 as Composer).add(UiNode("toggle", title))
            toggle.on = on
            toggle.onTap = object : UnaryFunction {
                override fun invoke(p1: Any?): Any? {
                    // A tap that carries no Boolean flips the state shown when this toggle was
                    // composed.
                    onChange(p1 as? Boolean ?: !on)
                    return Unit
                }
            }
            return Unit
        }
    }
}
