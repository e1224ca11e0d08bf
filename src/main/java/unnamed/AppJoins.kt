package unnamed

import com.daltator.smokebomb.SmokeBombApp
import com.daltator.smokebomb.service.ArmedService

/* The names the service's coroutine bodies use for the app's parts. */
fun SmokeBombApp.settingsStore(): SettingsStore = getSettings()

fun SmokeBombApp.alarmController(): CallComponent = getController()

fun SmokeBombApp.eventLog(): DetectorLog = getLog()

/** ArmedLambda as ArmedService launches it. */
class ServiceJob(service: ArmedService, completion: Any?, kind: Byte) : ArmedLambda(service, kind)

/** ArmedLambda as the call-state collector launches it. */
class ArmedCoroutine(service: ArmedService, completion: Any?, kind: Byte) : ArmedLambda(service, kind)

/** The call-state collector: TaggedContinuation tag 1. */
fun AlarmStateObserver(service: ArmedService, tag: Int) = TaggedContinuation(service, tag.toByte())
