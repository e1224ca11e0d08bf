package unnamed

/**
 * One snapshot of the stored settings, built by [SystemBarsController.readSettings] with its
 * defaults; the no-argument constructor gives the same defaults.
 */
data class FakeCallSettings(
    @JvmField val active: Boolean = false,
    @JvmField val autoStart: Boolean = false,
    @JvmField val callerName: String = "Mom",
    @JvmField val callerLabel: String = "Mobile",
    @JvmField val callerNumber: String? = null,
    @JvmField val callDelay: Int = 5,
    /** Seconds a call rings before it counts as missed. */
    @JvmField val ringLength: Int = 30,
    @JvmField val ringMode: RingMode = RingMode.ALWAYS_LOUD,
    @JvmField val volumePercent: Int = 70,
    /** The haptic confirmation ticks. */
    @JvmField val vibrate: Boolean = true,
    @JvmField val tripleCancel: Boolean = true,
    @JvmField val ringtoneUri: String? = null,
    /** A file name in CallerStore.directory. */
    @JvmField val voiceClip: String? = null,
    @JvmField val loopVoice: Boolean = false,
    @JvmField val pressGapMs: Int = 700,
    @JvmField val pressWindowMs: Int = 1800,
    @JvmField val customDuration: Int? = null,
    @JvmField val advancedMode: Boolean = false,
) {
    val armed: Boolean
        get() = active

    /** The call delay's bounds in seconds: from CALL_DELAY to CUSTOM_DURATION, or CALL_DELAY alone. */
    fun delayRange() = ValuePair(callDelay, customDuration ?: callDelay)

    /** The longest a pending call waits: the upper end of the delay range. */
    fun getPendingTimeout() = PendingTimeout(delayRange().second!!)

    class PendingTimeout(@JvmField val seconds: Any)
}
