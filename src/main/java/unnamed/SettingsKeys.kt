/*
 * Declares the typed DataStore keys that the settings are stored under. The quoted strings are the
 * names written in the file, so renaming one leaves any value stored under the old name unread.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The keys of the settings file, read by [SystemBarsController.readSettings]. */
object SettingsKeys {
    @JvmField val ENABLED = booleanPreferencesKey("enabled")
    @JvmField val AUTO_START = booleanPreferencesKey("auto_start")
    @JvmField val CALLER_NAME = stringPreferencesKey("caller_name")
    @JvmField val CALLER_LABEL = stringPreferencesKey("caller_label")
    @JvmField val CALLER_NUMBER = stringPreferencesKey("caller_number")
    /**
     * Seconds, from 0 to 3600. Together with CUSTOM_DURATION it forms the delay range, and
     * SettingsCallbacks keeps CUSTOM_DURATION at or above it.
     */
    @JvmField val CALL_DELAY = intPreferencesKey("call_delay")
    @JvmField val RING_DURATION = intPreferencesKey("ring_duration")
    @JvmField val RING_MODE = stringPreferencesKey("ring_mode")
    @JvmField val VOLUME = intPreferencesKey("volume")
    @JvmField val VIBRATE = booleanPreferencesKey("vibrate")
    /** Read as the triple-press-again-to-cancel switch. */
    @JvmField val PLAY_RINGTONE = booleanPreferencesKey("play_ringtone")
    @JvmField val RINGTONE_URI = stringPreferencesKey("ringtone_uri")
    /**
     * Holds a file name inside the caller directory, as stored by importVoiceClip.
     */
    @JvmField val VOICE_URI = stringPreferencesKey("voice_uri")
    @JvmField val REPEAT = booleanPreferencesKey("repeat")
    /**
     * Milliseconds, stored clamped to 100 through 3000.
     */
    @JvmField val PRESS_INTERVAL = intPreferencesKey("press_interval")
    /**
     * Milliseconds, stored clamped to 300 through 10000.
     */
    @JvmField val PRESS_WINDOW = intPreferencesKey("press_window")
    @JvmField val CUSTOM_DURATION = intPreferencesKey("custom_duration")
    @JvmField val ADVANCED_MODE = booleanPreferencesKey("advanced_mode")
}
