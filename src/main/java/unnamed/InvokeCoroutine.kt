/*
 * Runs a one-shot suspending step that passes a value to a stored MutableInteractionSource invoker,
 * built as a two-argument coroutine body on SuspendLambda. invoke makes a fresh instance through p
 * for each call and starts it by calling r with Unit, and p copies the invoker, scope and variant
 * so the original instance can be reused. The first pass through r calls invoker.a and, if that
 * suspends, returns the suspension marker. The later resume finds resumed set and only finishes
 * with Unit. switchIndex decides whether the scope is wrapped in PressRelease (variant 0) or passed
 * as it is (variants 1 and 2).
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class InvokeCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    @JvmField
    var resumed: Boolean = false

    @JvmField
    val switchIndex: Byte

    @JvmField
    val invoker: MutableInteractionSource

    @JvmField
    val scope: PressInteraction

    constructor(scope: PressInteraction, invoker: MutableInteractionSource, completion: RawContinuation) : super(2, completion) {
        switchIndex = 0
        this.scope = scope
        this.invoker = invoker
    }

    constructor(invoker: MutableInteractionSource, scope: PressInteraction, completion: RawContinuation, switchIndex: Byte) : super(2, completion) {
        this.switchIndex = switchIndex
        this.invoker = invoker
        this.scope = scope
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (p(p2 as RawContinuation, p1) as InvokeCoroutine).r(Unit)
    }

    override fun p(completion: RawContinuation, value: Any?): RawContinuation {
        return when (switchIndex.toInt()) {
            0 -> InvokeCoroutine(scope, invoker, completion)
            1 -> InvokeCoroutine(invoker, scope, completion, 1)
            else -> InvokeCoroutine(invoker, scope, completion, 2)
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
                    // The first variant hands a wrapped value to the invoker.
                    val event = PressRelease(scope)
                    // Set before the call so that, after a suspension, the resume takes the first
                    // branch and finishes instead of invoking a second time.
                    resumed = true
                    if (invoker.a(event, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            1 -> {
                if (resumed) {
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    resumed = true
                    if (invoker.a(scope, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            else -> {
                if (resumed) {
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    resumed = true
                    if (invoker.a(scope, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
        }
    }

}
