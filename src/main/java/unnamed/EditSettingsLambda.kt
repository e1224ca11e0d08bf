package unnamed

import androidx.datastore.preferences.core.Preferences

/** The body of one settings update: [transform] edits a mutable copy of the stored preferences. */
class EditSettingsLambda(
    private val transform: Function1<Any?, Any?>,
    private val store: SystemBarsController,
    completion: Any?,
    private val kind: Byte,
) {
    fun edit(prefs: Preferences): Preferences {
        val mutable = prefs.toMutablePreferences()
        transform(mutable)
        return mutable
    }
}
