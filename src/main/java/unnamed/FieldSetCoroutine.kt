/*
 * Runs a three-step suspending sequence: it suspends in Delays.delay with TapIndicationDelay.a,
 * passes scope to the invoker, then stores scope on target. switchIndex only selects which field is
 * written, J for variant 0 and F for variant 1. p copies every field into a fresh instance for each
 * run that invoke starts. label holds the step: 0 before the wait, 1 after the wait and 2 after the
 * invoker call, so each resume continues from the right place.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FieldSetCoroutine(
    @JvmField
    val invoker: MutableInteractionSource,
    @JvmField
    val scope: PressInteraction,
    @JvmField
    val target: ClickableNode,
    completion: RawContinuation,
    @JvmField
    val switchIndex: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Byte = 0

    override fun p(completion: RawContinuation, value: Any?): RawContinuation {
        return when (switchIndex.toInt()) {
            0 -> FieldSetCoroutine(invoker, scope, target, completion, 0)
            else -> FieldSetCoroutine(invoker, scope, target, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (p(p2 as RawContinuation, p1) as FieldSetCoroutine).r(Unit)
    }

    // Waits, hands the value to the invoker and then stores it on the target.
    override fun r(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (switchIndex.toInt()) {
            0 -> {
                when (label.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val delayTime = TapIndicationDelay.a
                        // Set before suspending so that the resume lands in case 1, which falls
                        // through to the invoker step.
                        label = 1
                        if (Delays.delay(delayTime, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> Results.throwOnFailure(result)
                    2 -> {
                        Results.throwOnFailure(result)
                        // Reached only when invoker.a suspended; when it returns directly, the
                        // same value is stored further down instead.
                        target.J = scope
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Set before the call so that a resume goes to case 2 and only performs the store.
                label = 2
                if (invoker.a(scope, this) === suspended) {
                    return suspended
                }
                target.J = scope
                Unit
            }
            else -> {
                when (label.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val delayTime = TapIndicationDelay.a
                        label = 1
                        if (Delays.delay(delayTime, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> Results.throwOnFailure(result)
                    2 -> {
                        Results.throwOnFailure(result)
                        // Same path as variant 0, except the value goes into F.
                        target.F = scope
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                label = 2
                if (invoker.a(scope, this) === suspended) {
                    return suspended
                }
                target.F = scope
                Unit
            }
        }
    }

}
