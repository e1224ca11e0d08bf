package unnamed

import com.daltator.smokebomb.SmokeBombApp
import kotlinx.coroutines.flow.Flow

/** The settings file: [SystemBarsController] kind 2 builds its DataStore. */
class SettingsStore(app: SmokeBombApp) : SystemBarsController(app) {

    /** The stored settings, read through the kind 1 adapter. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val configFlow: Flow<FakeCallSettings> = secondary as Flow<FakeCallSettings>

    val settings: Flow<FakeCallSettings>
        get() = configFlow

    /** Applies [transform] to the stored preferences (a MutablePreferences) and writes the file. */
    suspend fun update(transform: Function1<Any?, Any?>) = editPreferences(transform)

    companion object {
        @JvmField
        val dataStoreDelegate = PreferenceDataStoreDelegate("settings")

        @JvmStatic
        fun toSettings(prefs: StoredPreferences) = readSettings(prefs)
    }
}

/** Maps the stored preferences to [FakeCallSettings] for a collector of the kind 1 flow. */
typealias SettingsCollector = DataStoreFlowAdapter
