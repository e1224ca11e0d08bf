/*
 * Runs one of several coroutine bodies for the service, chosen by the byte code: arming,
 * disarming, watching settings or alarm state, deciding on shutdown, and plain settings updates.
 * Arming and disarming update settings first, then log the event and request a tile refresh. The
 * shutdown branches read the stored armed flag and, in most cases, the alarm phase.
 */
package unnamed

import com.daltator.smokebomb.service.ArmedService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

/** Coroutine bodies launched by [ArmedService]; [kind] selects which one runs. */
open class ArmedLambda(private val service: ArmedService, private val kind: Byte) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		when (kind.toInt()) {
			0 -> {
				// Only the current settings value is read, not a stream; the service shuts down
				// when it is not armed.
				if (!service.app.settingsStore().settings.first().armed) {
					service.shutdown()
				}
			}
			1 -> service.app.settingsStore().update(SuspendSettingsEdit(null, 17))
			// collectLatest cancels the watcher's run for an older settings value as soon as a
			// newer one arrives.
			2 -> service.app.settingsStore().settings.collectLatest(SettingsWatcher(service, null, 1))
			// The alarm state flow never completes, so this branch never returns.
			3 -> service.app.alarmController().state.collect(AlarmStateObserver(service, 1))
			4 -> {
				// The settings update finishes before foreground mode starts and the event is
				// logged.
				service.app.settingsStore().update(ArmedFlagEdit(0, true))
				service.startForegroundMode()
				service.app.eventLog().record("SERVICE", "armed")
				TileRefresher.request(service)
			}
			5 -> {
				service.app.settingsStore().update(ArmedFlagEdit(0, false))
				service.app.eventLog().record("SERVICE", "disarmed")
				TileRefresher.request(service)
				val idle = AlarmPhase.IDLE
				// This first check takes no lock; the service shuts down only if the alarm is
				// already idle, and otherwise it stays up after the reset.
				if (service.app.alarmController().currentState().phase != idle) {
					val controller = service.app.alarmController()
					synchronized(controller.lock) {
						val value = controller.mutableState.value
						// The phase is checked again under the controller lock because it can
						// change between the first read and taking the lock.
						if (value.phase != idle) {
							controller.resetTimers()
							val phase = value.phase
							// Leaving RINGING or ACTIVE stamps the current wall-clock time as the
							// last call end; any other non-idle phase keeps the old lastCallEndAt.
							val wasAlarming = phase == AlarmPhase.RINGING || phase == AlarmPhase.ACTIVE
							controller.mutableState.value = AlarmState(
								value.callId, false, null, null, AlarmEvent.RESET,
								if (wasAlarming) WallClock.now() else value.lastCallEndAt, 253
							)
						}
					}
				} else {
					service.shutdown()
				}
			}
			6 -> {
				if (!service.app.settingsStore().settings.first().armed) {
					// Shutdown needs both a disarmed setting and an idle alarm.
					if (service.app.alarmController().currentState().phase == AlarmPhase.IDLE) {
						service.shutdown()
					}
				}
			}
			7 -> {
				// A system restart with armed settings re-enters foreground mode instead of
				// stopping.
				if (service.app.settingsStore().settings.first().armed) {
					service.startForegroundMode()
					service.app.eventLog().record("SERVICE", "restarted by system; re-armed")
				} else {
					if (service.app.alarmController().currentState().phase == AlarmPhase.IDLE) {
						service.shutdown()
					}
				}
			}
			8 -> service.app.settingsStore().update(SettingsEdit(16))
			9 -> service.app.settingsStore().update(SettingsChange(8))
			else -> service.app.settingsStore().update(SettingsEdit(17))
		}
	}
}
