package unnamed

import android.app.Service
import com.daltator.smokebomb.SmokeBombApp
import com.daltator.smokebomb.service.ArmedService

fun interface Logger {
    fun warn(message: String)
}

/** The voice's logger: a [Logger]. */
fun interface ClipLogger : Logger

/** Writes the armed service's warnings (kind 0 the ringer's, 1 the locks') into the detector log. */
class ServiceListener(private val service: ArmedService, private val kind: Byte) : ClipLogger {
    override fun warn(message: String) = service.app.getLog().write("WARN", message)
}

/** Writes the app's warnings (kind 2 the voice's) into the detector log. */
class AppListener(private val app: SmokeBombApp, private val kind: Byte) : ClipLogger {
    override fun warn(message: String) = app.getLog().write("WARN", message)
}
