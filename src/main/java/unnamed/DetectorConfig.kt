package unnamed

/** Press timing: a gap over [resetGapMs] starts a new sequence; presses count within [windowMs]. */
class DetectorConfig(
    @JvmField val resetGapMs: Long,
    @JvmField val windowMs: Long,
    @JvmField val cancelOnRetrigger: Boolean,
)

fun interface ValueSupplier {
    fun get(): Any?
}
