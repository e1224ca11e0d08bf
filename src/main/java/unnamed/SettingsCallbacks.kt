package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.datastore.preferences.core.MutablePreferences
import com.daltator.smokebomb.SmokeBombApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * What the settings screens do: each edit is written through [SettingsStore.update]; numbers are
 * clamped into their range, a blank caller name is refused. The pickers open in [activity], which
 * hands the picked file to [importPhoto] or [importVoiceClip].
 */
class SettingsCallbacks(private val app: SmokeBombApp, private val activity: Activity) {

    private fun edit(change: (MutablePreferences) -> Unit) {
        app.scope.launch {
            app.getSettings().update(object : Function1<Any?, Any?> {
                override fun invoke(p1: Any?): Any? {
                    change(p1 as MutablePreferences)
                    return Unit
                }
            })
        }
    }

    /** Stores the caller's name; returns false (nothing stored) when it is blank. */
    fun setCallerName(name: String): Boolean {
        if (name.isBlank()) return false
        edit { it[SettingsKeys.CALLER_NAME] = name.trim() }
        return true
    }

    fun setCallerLabel(label: String) = edit { it[SettingsKeys.CALLER_LABEL] = label.trim() }

    /** The shortest delay; the longest is raised to it when below. */
    fun setDelayFrom(seconds: Int) = edit {
        val from = seconds.coerceIn(0, MAX_DELAY)
        it[SettingsKeys.CALL_DELAY] = from
        val to = it[SettingsKeys.CUSTOM_DURATION]
        if (to != null && to < from) it[SettingsKeys.CUSTOM_DURATION] = from
    }

    /** The longest delay, never below the shortest. */
    fun setDelayTo(seconds: Int) = edit {
        val from = it[SettingsKeys.CALL_DELAY] ?: FakeCallSettings().callDelay
        it[SettingsKeys.CUSTOM_DURATION] = seconds.coerceIn(0, MAX_DELAY).coerceAtLeast(from)
    }

    fun setRingMode(mode: RingMode) = edit { it[SettingsKeys.RING_MODE] = mode.name }

    fun setRingLength(seconds: Int) = edit { it[SettingsKeys.RING_DURATION] = seconds.coerceIn(5, 300) }

    fun setVibrate(on: Boolean) = edit { it[SettingsKeys.VIBRATE] = on }

    fun setTripleCancel(on: Boolean) = edit { it[SettingsKeys.PLAY_RINGTONE] = on }

    fun setLoopVoice(on: Boolean) = edit { it[SettingsKeys.REPEAT] = on }

    fun setPressGap(ms: Int) = edit { it[SettingsKeys.PRESS_INTERVAL] = ms.coerceIn(100, 3000) }

    fun setPressWindow(ms: Int) = edit { it[SettingsKeys.PRESS_WINDOW] = ms.coerceIn(300, 10000) }

    /** Starts a test call through the armed service. */
    fun testCall() = startArmedService(activity, "com.daltator.smokebomb.action.TEST_CALL")

    fun pickPhoto() = pick("image/*", PICK_PHOTO)

    fun pickVoiceClip() = pick("audio/*", PICK_VOICE)

    private fun pick(type: String, request: Int) =
        activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE), request)

    /** Copies the picked image in as the caller's photo, then runs [done] on the main thread. */
    fun importPhoto(uri: Uri, done: Runnable) {
        app.scope.launch {
            val saved = withContext(Dispatchers.IO) { runCatching { app.getCallerStore().importPhoto(uri) }.getOrDefault(false) }
            if (!saved) app.getLog().record("SETTINGS", "could not read the picked photo")
            done.run()
        }
    }

    /** Copies the picked audio file in and stores its file name as the voice clip. */
    fun importVoiceClip(uri: Uri) {
        app.scope.launch {
            val name = withContext(Dispatchers.IO) { runCatching { app.getCallerStore().importVoiceClip(uri) }.getOrNull() }
            if (name != null) {
                edit { it[SettingsKeys.VOICE_URI] = name }
            } else {
                app.getLog().record("SETTINGS", "could not read the picked voice clip")
            }
        }
    }

    companion object {
        const val MAX_DELAY = 3600
        const val PICK_PHOTO = 1
        const val PICK_VOICE = 2
    }
}
