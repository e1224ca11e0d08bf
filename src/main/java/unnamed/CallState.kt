package unnamed

enum class CallPhase { IDLE, PENDING, RINGING, ACTIVE, ENDED }

/** How a call left the ringing or active phase, or why it went back to idle. */
enum class CallEvent { CANCELLED, RESET, DECLINED, HUNG_UP, MISSED }

/**
 * The call controller's state. [startedAt] is the elapsedRealtime of answering (the in-call
 * timer); [lastCallEndAt] the wall-clock end of the last call (the press cooldown); [alerting]
 * marks a test call.
 */
data class CallState(
    @JvmField val callId: Int = 0,
    @JvmField val alerting: Boolean = false,
    @JvmField val phase: CallPhase = CallPhase.IDLE,
    @JvmField val startedAt: Long? = null,
    @JvmField val event: CallEvent? = null,
    @JvmField val lastCallEndAt: Long? = null,
) {
    /** A null phase is IDLE; [defaults] marks which arguments the caller left at their default. */
    constructor(
        callId: Int, alerting: Boolean, phase: CallPhase?, startedAt: Long?, event: CallEvent?,
        lastCallEndAt: Long?, defaults: Int,
    ) : this(callId, alerting, phase ?: CallPhase.IDLE, startedAt, event, lastCallEndAt)
}

typealias AlarmState = CallState
typealias AlarmPhase = CallPhase
typealias AlarmEvent = CallEvent
