package unnamed

import androidx.datastore.preferences.core.Preferences

/** The body of one settings update: [transform] edits a mutable copy of the stored preferences. */
class EditSettingsLambda(
    private val transform: q40,
    private val store: SystemBarsController,
    completion: Any?,
    private val kind: Byte,
) {
    fun edit(prefs: Preferences): Preferences {
        val mutable = prefs.toMutablePreferences()
        transform.k(mutable)
        return mutable
    }
}
