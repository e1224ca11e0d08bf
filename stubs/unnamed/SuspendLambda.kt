/* Stand-in for the Kotlin standard library's SuspendLambda: a suspending body of the given arity,
 * where p is create, r (from ContinuationImpl) is invokeSuspend and e is the coroutine context. */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class SuspendLambda(val arity: Int, completion: RawContinuation) : ContinuationImpl(completion) {
    val e: CoroutineContext
        get() = getContext()

    abstract fun p(completion: RawContinuation, value: Any?): RawContinuation
}
