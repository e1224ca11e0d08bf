/* Joins to kotlinx.coroutines under the names the app's code uses: JobScope is a CoroutineScope,
 * Launcher.launch and Coroutines.launch are launch (the int is the default-argument mask),
 * Scopes.create is CoroutineScope(), Jobs.supervisor is SupervisorJob, MainDispatcherHolder.main
 * holds Dispatchers.Main, BackgroundDispatcher is Dispatchers.Default and InlineTransport is
 * Dispatchers.Unconfined. */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

interface JobScope : CoroutineScope

object Scopes {
    @JvmStatic
    fun create(context: CoroutineContext): JobScope = object : JobScope {
        override val coroutineContext = context
    }

    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)
}

object Jobs {
    @JvmStatic
    fun supervisor(): Job = SupervisorJob()
}

object Launcher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)
}

object Coroutines {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        Launcher.launch(scope, context, block, defaults)
}

class MainDispatchers {
    @JvmField
    val immediate: CoroutineDispatcher = Dispatchers.Main.immediate
}

object MainDispatcherHolder {
    @JvmField
    val main = MainDispatchers()
}

object BackgroundDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.Default.dispatch(context, block)
}

object InlineTransport {
    @JvmField
    val dispatcher = Dispatchers.Unconfined
}
