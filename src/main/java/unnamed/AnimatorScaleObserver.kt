/*
 * Turns changes to a system setting into a stream of float values. The coroutine registers
 * contentObserver on settingUri once. It then alternates between waiting for the next signal from
 * a ChannelIterator built from observerFactory and passing the current animator duration scale (1.0
 * when the setting is absent) to the FlowEmitter collector it received through p. label records
 * which wait it is in: 1 for the signal and 2 for the emission. scopeHolder and observer are stored
 * before each suspension so r can pick them up again on resume.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.channels.Channel

class AnimatorScaleObserver(
    @JvmField
    val resolver: ContentResolver,
    @JvmField
    val settingUri: Uri,
    @JvmField
    val contentObserver: SettingsObserver,
    @JvmField
    val observerFactory: Channel<Any?>,
    @JvmField
    val context: Context,
    completion: RawContinuation
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Byte = 0

    @JvmField
    var scopeHolder: Any? = null

    @JvmField
    var observer: ChannelIterator? = null

    override fun p(completion: RawContinuation, value: Any?): RawContinuation {
        val coroutine = AnimatorScaleObserver(resolver, settingUri, contentObserver, observerFactory, context, completion)
        coroutine.scopeHolder = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (p(p2 as RawContinuation, p1) as AnimatorScaleObserver).r(Unit)
    }

    // Emits the current animator duration scale for every change signal; the
    // content observer is removed when the loop ends or fails.
    override fun r(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label.toInt()
        // Labels other than 0, 1 and 2 mean r ran on an instance that p never prepared, and r
        // fails.
        if (state != 0 && state != 1 && state != 2) {
            error("call to 'resume' before 'invoke' with coroutine")
        }
        if (state == 0) {
            Results.throwOnFailure(result)
        }
        val collector = scopeHolder as FlowEmitter
        // Only the first pass registers, so resuming from label 1 or 2 never adds a second
        // registration.
        if (state == 0) {
            resolver.registerContentObserver(settingUri, false, contentObserver)
        }
        try {
            val iterator: ChannelIterator
            var hasNext: Any?
            if (state == 1) {
                iterator = observer!!
                Results.throwOnFailure(result)
                hasNext = result
            } else {
                // A resume after an emission (label 2) needs the next signal, so it joins the
                // first pass at the same b call.
                if (state == 2) {
                    iterator = observer!!
                    Results.throwOnFailure(result)
                } else {
                    iterator = ChannelIterator(observerFactory)
                }
                scopeHolder = collector
                observer = iterator
                label = 1
                hasNext = iterator.b(this)
                if (hasNext === suspended) {
                    return suspended
                }
            }
            // A false result from b ends the loop and leads to the normal unregister below.
            while (hasNext as Boolean) {
                iterator.c()
                val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                scopeHolder = collector
                observer = iterator
                label = 2
                if (collector.m(scale, this) === suspended) {
                    return suspended
                }
                scopeHolder = collector
                observer = iterator
                label = 1
                hasNext = iterator.b(this)
                if (hasNext === suspended) {
                    return suspended
                }
            }
        } catch (failure: Throwable) {
            resolver.unregisterContentObserver(contentObserver)
            throw failure
        }
        resolver.unregisterContentObserver(contentObserver)
        return Unit
    }

}
