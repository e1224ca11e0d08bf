/*
 * Passes a scope value to the optional MutableInteractionSource invoker stored in controller.t, as
 * a one-shot suspending body on SuspendLambda. invoke builds a fresh copy through p and starts r
 * with Unit. switchIndex chooses the form handed over: PressCancel(scope) for variants 0 and 1, the
 * bare scope for variant 2, and PressRelease(scope) for variant 3. resumed is set just before the
 * call, so a resume after a suspension only finishes with Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SystemBarsCoroutine(
    @JvmField
    val controller: ClickableNode,
    @JvmField
    val scope: PressInteraction,
    completion: RawContinuation,
    @JvmField
    val switchIndex: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var resumed: Boolean = false

    override fun p(completion: RawContinuation, value: Any?): RawContinuation {
        return when (switchIndex.toInt()) {
            0 -> SystemBarsCoroutine(controller, scope, completion, 0)
            1 -> SystemBarsCoroutine(controller, scope, completion, 1)
            2 -> SystemBarsCoroutine(controller, scope, completion, 2)
            else -> SystemBarsCoroutine(controller, scope, completion, 3)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (p(p2 as RawContinuation, p1) as SystemBarsCoroutine).r(Unit)
    }

    // Hands the value, plain or wrapped, to the controller's invoker when one is set.
    override fun r(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (switchIndex.toInt()) {
            0 -> {
                if (resumed) {
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val invoker: MutableInteractionSource? = controller.t
                    // Without an invoker the body completes at once and leaves resumed false;
                    // every variant behaves this way.
                    if (invoker != null) {
                        val event = PressCancel(scope)
                        resumed = true
                        if (invoker.a(event, this) === suspended) {
                            return suspended
                        }
                    }
                }
                Unit
            }
            // Variant 1 runs exactly the same steps as variant 0.
            1 -> {
                if (resumed) {
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val invoker: MutableInteractionSource? = controller.t
                    if (invoker != null) {
                        val event = PressCancel(scope)
                        resumed = true
                        if (invoker.a(event, this) === suspended) {
                            return suspended
                        }
                    }
                }
                Unit
            }
            2 -> {
                if (resumed) {
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val invoker: MutableInteractionSource? = controller.t
                    if (invoker != null) {
                        resumed = true
                        if (invoker.a(scope, this) === suspended) {
                            return suspended
                        }
                    }
                }
                Unit
            }
            else -> {
                if (resumed) {
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // controller.t is read when r first runs, not when the coroutine is created,
                    // so a change made between creation and start is seen.
                    val invoker: MutableInteractionSource? = controller.t
                    if (invoker != null) {
                        val event = PressRelease(scope)
                        resumed = true
                        if (invoker.a(event, this) === suspended) {
                            return suspended
                        }
                    }
                }
                Unit
            }
        }
    }

}
