package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.BroadcastReceiver.PendingResult
import android.service.quicksettings.TileService
import com.daltator.smokebomb.SmokeBombApp
import com.daltator.smokebomb.service.ArmTileService
import com.daltator.smokebomb.service.ArmedService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Keeps the service's settings snapshot and the controller's copy current. */
class SettingsWatcher(private val service: ArmedService, completion: Any?, kind: Int) : suspend (FakeCallSettings) -> Unit {
    override suspend fun invoke(settings: FakeCallSettings) {
        service.gate = settings
        service.app.getController().config = settings
    }
}

object TileRefresher {
    /** Asks the system to bind the tile so that it shows the new armed state. */
    @JvmStatic
    fun request(context: Context) =
        TileService.requestListeningState(context, ComponentName(context, ArmTileService::class.java))
}

/** Starts the armed service with [action]. */
fun startArmedService(context: Context, action: String) {
    context.startForegroundService(Intent(context, ArmedService::class.java).setAction(action))
}

/** The tile's jobs: kind 0 a tap (arm when off, disarm when armed), kind 1 showing the armed state. */
class TileJob(
    private val app: SmokeBombApp,
    private val tile: ArmTileService,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 0) {
            val armed = app.getSettings().settings.first().active
            startArmedService(tile, if (armed) "com.daltator.smokebomb.action.DISARM" else "com.daltator.smokebomb.action.ARM")
        } else {
            app.getSettings().settings.collect { tile.refreshTile(it.active) }
        }
    }
}

/** After boot or an update, arms the service again when the stored settings say armed. */
class BootJob(
    private val app: SmokeBombApp,
    private val context: Context,
    private val result: PendingResult,
    completion: Any?,
    kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (app.getSettings().settings.first().active) {
                startArmedService(context, "com.daltator.smokebomb.action.ARM")
                app.getLog().write("SERVICE", "re-armed after boot")
            }
        } finally {
            result.finish()
        }
    }
}

/** Schedules a test call after the shortest delay of the settings' range. */
class TestCallJob(private val service: ArmedService, completion: Any?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val seconds = (service.app.getSettings().settings.first().delayRange().first as Number).toLong()
        if (service.app.getController().schedule(seconds * 1000L, true)) {
            service.app.getLog().write("CALL", "test call in $seconds s")
        }
    }
}

/**
 * Watches a ringing call: once it is no longer ringing, an alarm volume still saved is put back to
 * [previous], so a raised volume never outlasts the ringing.
 */
class VolumeCoroutine(
    private val service: ArmedService,
    private val previous: Int,
    completion: Any?,
    kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.app.getController().stateFlow.first { it.phase != CallPhase.RINGING }
        val ringer = service.ringer
        if (ringer.savedVolume != null) {
            ringer.restoreVolume(previous)
            ringer.savedVolume = null
        }
    }
}
