package unnamed

import kotlin.random.Random

/** What a press leads to: nothing, scheduling a call, or cancelling the pending one. */
enum class Decision { NONE, FIRE, CANCEL }

enum class ScreenEvent { SCREEN_OFF, SCREEN_ON }

/** AudioManager's modes 0 to 3; any other is OTHER. */
enum class AudioMode { NORMAL, RINGTONE, IN_CALL, IN_COMMUNICATION, OTHER }

class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)

fun interface RandomSource {
    /** A number from [from] (inclusive) to [until] (exclusive). */
    fun nextLong(from: Long, until: Long): Long
}

object Randoms {
    @JvmField
    val instance = RandomSource { from, until -> Random.nextLong(from, until) }
}
