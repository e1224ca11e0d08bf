/*
 * Drives two kinds of suspending animation work from one SuspendLambda coroutine body, chosen by
 * switchIndex. Variant 0 takes an Animatable from the AnimatableHolder context and passes it the
 * scale factor and the AnimationSpec source through Animatable.a, once. Variant 1 receives a
 * CoroutineScope as the value given to p and derives a duration scale from it with
 * MotionDurationScale.h, once. It then keeps handing FrameCallbacks to the dispatcher from
 * MonotonicFrameClock.t(e) while its scope is active. Fields carry the loop state across
 * suspensions, so r can continue where it stopped.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class AnimatorDurationCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    @JvmField
    var resumed: Boolean = false

    @JvmField
    val switchIndex: Byte

    @JvmField
    val durationSource: Any

    @JvmField
    var context: Any? = null

    @JvmField
    var scaleFactor: Float = 0f

    constructor(context: AnimatableHolder, scaleFactor: Float, durationSource: AnimationSpec, completion: RawContinuation) : super(2, completion) {
        switchIndex = 0
        this.context = context
        this.scaleFactor = scaleFactor
        this.durationSource = durationSource
    }

    constructor(durationSource: FrameAnimation, completion: RawContinuation) : super(2, completion) {
        switchIndex = 1
        this.durationSource = durationSource
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (p(p2 as RawContinuation, p1) as AnimatorDurationCoroutine).r(Unit)
    }

    override fun p(completion: RawContinuation, value: Any?): RawContinuation {
        return when (switchIndex.toInt()) {
            0 -> AnimatorDurationCoroutine(context as AnimatableHolder, scaleFactor, durationSource as AnimationSpec, completion)
            else -> {
                val coroutine = AnimatorDurationCoroutine(durationSource as FrameAnimation, completion)
                // Variant 1 gets its scope only here, so context stays null and scaleFactor stays
                // 0 until p runs; r then casts context to CoroutineScope.
                coroutine.context = value
                coroutine
            }
        }
    }

    override fun r(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (switchIndex.toInt()) {
            0 -> {
                if (resumed) {
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val animatable = (context as AnimatableHolder).c as Animatable
                    val target = scaleFactor
                    resumed = true
                    if (Animatable.a(animatable, target, durationSource as AnimationSpec, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            else -> {
                val frameScope: CoroutineScope
                val durationScale: Float
                if (resumed) {
                    durationScale = scaleFactor
                    frameScope = context as CoroutineScope
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    frameScope = context as CoroutineScope
                    // Computed only on the first pass; after a resume the scale is read back from
                    // scaleFactor instead.
                    durationScale = MotionDurationScale.h(frameScope.coroutineContext)
                }
                // Runs one callback per frame while the scope stays active.
                while (frameScope.isActive) {
                    val frameCallback = FrameCallback(durationSource as FrameAnimation, durationScale)
                    // Saved before every suspension because the resumed branch above restores
                    // frameScope and durationScale from these fields.
                    context = frameScope
                    scaleFactor = durationScale
                    resumed = true
                    if (MonotonicFrameClock.t(e).c(frameCallback, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
        }
    }

}
