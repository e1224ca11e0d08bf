package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The call controller: a call is scheduled PENDING, RINGS when its delay ends, becomes ACTIVE when
 * answered and ENDED when hung up, declined or not answered within the ring length; an ended call
 * goes back to IDLE shortly after, so the screens can show its end.
 */
class CallComponent(private val scope: CoroutineScope) {
    @JvmField
    val lock = Any()

    @JvmField
    val mutableState = MutableStateFlow(CallState())

    @JvmField
    val stateFlow: StateFlow<CallState> = mutableState

    /** The settings the next call uses; the armed service keeps it current. */
    @Volatile
    @JvmField
    var config = FakeCallSettings()

    private var timer: Job? = null

    val state: StateFlow<CallState>
        get() = stateFlow

    fun currentState(): CallState = mutableState.value

    /** Schedules a call [delayMs] from now unless one is under way. */
    fun schedule(delayMs: Long, isTest: Boolean): Boolean = synchronized(lock) {
        val value = mutableState.value
        if (value.phase != CallPhase.IDLE && value.phase != CallPhase.ENDED) return false
        resetTimers()
        val callId = value.callId + 1
        mutableState.value = CallState(callId, isTest, CallPhase.PENDING, null, null, value.lastCallEndAt)
        timer = scope.launch {
            delay(delayMs)
            ring(callId)
        }
        true
    }

    private fun ring(callId: Int) = synchronized(lock) {
        val value = mutableState.value
        if (value.callId != callId || value.phase != CallPhase.PENDING) return
        mutableState.value = value.copy(phase = CallPhase.RINGING)
        timer = scope.launch {
            delay(config.ringLength * 1000L)
            endCall(callId, CallEvent.MISSED, setOf(CallPhase.RINGING))
        }
    }

    /** Answers the ringing call [callId]. */
    fun answer(callId: Int): Boolean = synchronized(lock) {
        val value = mutableState.value
        if (value.callId != callId || value.phase != CallPhase.RINGING) return false
        resetTimers()
        mutableState.value = value.copy(phase = CallPhase.ACTIVE, startedAt = SystemClock.elapsedRealtime())
        true
    }

    /** Cancels a pending call; returns whether there was one. */
    fun cancelCall(): Boolean = synchronized(lock) {
        val value = mutableState.value
        if (value.phase != CallPhase.PENDING) return false
        resetTimers()
        mutableState.value = value.copy(phase = CallPhase.IDLE, event = CallEvent.CANCELLED)
        true
    }

    /** Ends call [callId] with [event], only while it is in one of [from]. */
    fun endCall(callId: Int, event: CallEvent, from: Set<CallPhase>): Boolean = synchronized(lock) {
        val value = mutableState.value
        if (value.callId != callId || value.phase !in from) return false
        resetTimers()
        mutableState.value = value.copy(phase = CallPhase.ENDED, event = event, lastCallEndAt = WallClock.now())
        timer = scope.launch {
            delay(ENDED_HOLD_MS)
            synchronized(lock) {
                val ended = mutableState.value
                if (ended.callId == callId && ended.phase == CallPhase.ENDED) {
                    mutableState.value = ended.copy(phase = CallPhase.IDLE)
                }
            }
        }
        true
    }

    fun resetTimers() {
        timer?.cancel()
        timer = null
    }

    companion object {
        const val ENDED_HOLD_MS = 1500L
    }
}
