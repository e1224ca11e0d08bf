package unnamed

/** ALWAYS_LOUD rings on the alarm stream even on a silenced phone; FOLLOW_RINGER obeys the ringer. */
enum class RingMode { ALWAYS_LOUD, FOLLOW_RINGER }
