package unnamed

import androidx.datastore.preferences.core.MutablePreferences

/** Stores the armed flag. */
class ArmedFlagEdit(kind: Int, private val armed: Boolean) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (p1 as MutablePreferences)[SettingsKeys.ENABLED] = armed
        return Unit
    }
}

/**
 * The call-time saves the service launches (ArmedLambda kinds 1, 8, 9 and 10). What each kind
 * stored is not in this code; the update writes the preferences back unchanged.
 */
open class SettingsEdit(kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = Unit
}

class SettingsChange(kind: Int) : SettingsEdit(kind)

class SuspendSettingsEdit(completion: Any?, kind: Int) : SettingsEdit(kind)
