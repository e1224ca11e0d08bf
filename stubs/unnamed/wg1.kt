/* Stand-in for the Kotlin standard library's SuspendLambda: a suspending body of the given arity,
 * where p is create, r (from go) is invokeSuspend and e is the coroutine context. */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class wg1(val arity: Int, completion: fo) : go(completion) {
    val e: CoroutineContext
        get() = getContext()

    abstract fun p(completion: fo, value: Any?): fo
}
