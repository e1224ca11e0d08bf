/*
 * Bundles several small, unrelated helpers in one class, where the kind byte decides what primary
 * and secondary hold. Kind 2 builds or reuses the app's settings data store and exposes its data
 * through a kind 1 wrapper. Kind 4 keeps a View in both fields, and kinds 6 and 8 preallocate
 * containers. Kind 9 keeps the two bounds of a WindowInsetsAnimation, and kind 10 keeps a Window
 * and its insets controller. Each method casts the fields to the type it expects, so calling a
 * method on an instance of a different kind fails with a cast error.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowInsetsAnimation
import android.view.WindowInsetsController
import com.daltator.smokebomb.SmokeBombApp
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import kotlinx.coroutines.CoroutineScope

open class SystemBarsController : h61, CollectableFlow, SegmentFinder {

    @JvmField
    val kind: Byte

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(app: SmokeBombApp) {
        kind = 2
        val applicationContext: Context = app.applicationContext
        // Creates the shared data store once, under the delegate's lock.
        val delegate: PreferenceDataStoreDelegate = SettingsStore.dataStoreDelegate
        var dataStore: PreferenceDataStore? = delegate.d
        if (dataStore == null) {
            synchronized(delegate.c) {
                // Checked again inside the lock so that a thread which waited while another thread
                // built the store reuses that store instead of building a second one.
                if (delegate.d == null) {
                    val appContext: Context = applicationContext.applicationContext
                    val produceMigrations: Function1<Any?, Any?> = delegate.a
                    val migrations = produceMigrations(appContext) as List<*>
                    val scope: CoroutineScope = delegate.b
                    val fileProducer = PreferencesFileProducer(appContext, delegate)
                    val storage = PreferencesStorage(OkioPathProducer(fileProducer, 26.toByte()))
                    val corruptionHandler = NoOpCorruptionHandler(13.toByte())
                    val initTasks = listOf(DataStoreTask(migrations, null, 9.toByte()))
                    val store = DataStoreImpl(storage, initTasks, corruptionHandler, scope)
                    val wrappedStore = PreferenceDataStore(store, 25.toByte())
                    delegate.d = wrappedStore
                }
                dataStore = delegate.d!!
            }
        }
        primary = dataStore
        val data: CollectableFlow = (dataStore!!.e as DataStore).h()
        // secondary becomes a kind 1 instance whose primary is the store's data flow and whose
        // secondary is this instance, which is the pairing that b relies on.
        secondary = SystemBarsController(data, this, 1.toByte())
    }

    constructor(primary: Any?, secondary: Any?, kind: Byte) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            6 -> {
                primary = ObjectList(6)
                secondary = IntList(16)
            }

            8 -> {
                // A 16-slot array of references, paired with a new ReferenceQueue.
                primary = ReferenceArray(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any>()
            }
        }
    }

    constructor(view: View) {
        kind = 4
        primary = view
        secondary = view
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 9
        primary = InsetsCompat.b(bounds.lowerBound)
        secondary = InsetsCompat.b(bounds.upperBound)
    }

    constructor(window: Window) {
        kind = 10
        val insetsController = window.insetsController
        primary = insetsController
        secondary = window
    }

    override fun a(o: Any?): Any? {
        return (secondary as Function1<Any?, Any?>)(o)
    }

    /**
     * Meant for the kind 1 wrapper: it collects the data flow through a SettingsCollector that
     * also receives the owning controller.
     */
    override suspend fun b(collector: FlowEmitter) {
        (primary as CollectableFlow).b(SettingsCollector(collector, secondary as SystemBarsController))
    }

    override fun d(first: o51, second: Any?): Any? {
        return (primary as Function2<Any?, Any?, Any?>)(first, second)
    }

    /**
     * Meant for the kind 2 instance, where primary is the PreferenceDataStore; the transform runs
     * inside an EditSettingsLambda tied to this instance.
     */
    suspend fun editPreferences(transform: Function1<Any?, Any?>) {
        (primary as PreferenceDataStore).a(DataStoreTask(EditSettingsLambda(transform, this, null, 1.toByte()), null, 18.toByte()))
    }

    override fun toString(): String {
        // Only kind 9 has its own text form, which prints both converted bounds.
        return if (kind.toInt() == 9) {
            "Bounds{lower=" + (primary as InsetsCompat) + " upper=" + (secondary as InsetsCompat) + "}"
        } else super.toString()
    }

    /**
     * Uses the decor view's legacy visibility flags when secondary holds a Window, and the insets
     * controller in primary otherwise. appearance is used only on the first path and mask only on
     * the second. For example, light = false with appearance 8192 clears that one bit and keeps
     * every other flag, while the controller path calls setSystemBarsAppearance(0, mask) to clear
     * only the masked bits.
     */
    fun setSystemBarsAppearanceCompat(appearance: Int, mask: Int, light: Boolean) {
        val window: Window? = secondary as Window?
        if (window != null) {
            val decorView: View = window.decorView
            if (light) {
                decorView.systemUiVisibility = appearance or decorView.systemUiVisibility
            } else {
                decorView.systemUiVisibility = appearance.inv() and decorView.systemUiVisibility
            }
        } else {
            val controller: WindowInsetsController = primary as WindowInsetsController
            if (light) {
                controller.setSystemBarsAppearance(mask, mask)
            } else {
                controller.setSystemBarsAppearance(0, mask)
            }
        }
    }

    /**
     * Steps with WordIterator.j until the character at the new index of primary is not whitespace,
     * and returns -1 as soon as WordIterator.j does.
     */
    override fun f(index: Int): Int {
        var i: Int = index
        do {
            i = (secondary as WordIterator).j(i)
            if (i == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[i]))
        return i
    }

    /**
     * Same stepping with WordIterator.i, but tests the character just before the returned index, so
     * the result lies right after a non-whitespace character.
     */
    override fun g(index: Int): Int {
        var i: Int = index
        do {
            i = (secondary as WordIterator).i(i)
            if (i == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[i - 1]))
        return i
    }

    fun setLightStatusBar(light: Boolean) {
        setSystemBarsAppearanceCompat(8192, 8, light)
    }

    fun setLightNavigationBar(light: Boolean) {
        // The legacy path takes the first number and the controller path takes the second; for
        // the navigation bar both flags are 16.
        setSystemBarsAppearanceCompat(16, 16, light)
    }

    override fun k(index: Int): Int {
        val charSequence: CharSequence = primary as CharSequence
        var i: Int = index
        do {
            i = (secondary as WordIterator).i(i)
            // Reaching the text length also gives -1, because there is no character at that index
            // to test.
            if (i == -1 || i == charSequence.length) {
                return -1
            }
        } while (Character.isWhitespace(charSequence[i]))
        return i
    }

    override fun l(index: Int): Int {
        var i: Int = index
        do {
            i = (secondary as WordIterator).j(i)
            // Index 0 also gives -1, because no character lies before it to test.
            if (i == -1 || i == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[i - 1]))
        return i
    }

    companion object {

        // Reads the stored settings, falling back to defaults for missing keys.
        @JvmStatic
        fun readSettings(prefs: StoredPreferences): FakeCallSettings {
            val enabled = prefs.c(SettingsKeys.ENABLED) as Boolean? ?: false
            val autoStart = prefs.c(SettingsKeys.AUTO_START) as Boolean? ?: false
            val callerName = prefs.c(SettingsKeys.CALLER_NAME) as String? ?: "Mom"
            val callerLabel = prefs.c(SettingsKeys.CALLER_LABEL) as String? ?: "Mobile"
            // Caller number, ringtone and voice URIs and custom duration have no default and stay
            // null when unset.
            val callerNumber = prefs.c(SettingsKeys.CALLER_NUMBER) as String?
            val callDelay = prefs.c(SettingsKeys.CALL_DELAY) as Int? ?: 5
            val ringDuration = prefs.c(SettingsKeys.RING_DURATION) as Int? ?: 30
            val ringModeName = prefs.c(SettingsKeys.RING_MODE) as String?
            val ringMode = if (ringModeName != null) {
                // A stored name that matches no RingMode entry falls back to ALWAYS_LOUD, the same
                // result as a missing name.
                RingMode.entries.firstOrNull { it.name == ringModeName } ?: RingMode.ALWAYS_LOUD
            } else {
                RingMode.ALWAYS_LOUD
            }
            val volume = prefs.c(SettingsKeys.VOLUME) as Int? ?: 70
            val vibrate = prefs.c(SettingsKeys.VIBRATE) as Boolean? ?: true
            val playRingtone = prefs.c(SettingsKeys.PLAY_RINGTONE) as Boolean? ?: true
            val ringtoneUri = prefs.c(SettingsKeys.RINGTONE_URI) as String?
            val voiceUri = prefs.c(SettingsKeys.VOICE_URI) as String?
            val repeatCall = prefs.c(SettingsKeys.REPEAT) as Boolean? ?: false
            val pressInterval = prefs.c(SettingsKeys.PRESS_INTERVAL) as Int? ?: 700
            val pressWindow = prefs.c(SettingsKeys.PRESS_WINDOW) as Int? ?: 1800
            val customDuration = prefs.c(SettingsKeys.CUSTOM_DURATION) as Int?
            val advancedMode = prefs.c(SettingsKeys.ADVANCED_MODE) as Boolean? ?: false
            return FakeCallSettings(
                enabled,
                autoStart,
                callerName,
                callerLabel,
                callerNumber,
                callDelay,
                ringDuration,
                ringMode,
                volume,
                vibrate,
                playRingtone,
                ringtoneUri,
                voiceUri,
                repeatCall,
                pressInterval,
                pressWindow,
                customDuration,
                advancedMode
            )
        }
    }

}
