package unnamed

import java.util.function.Supplier

/** The wall clock the detector and the controller read. */
object WallClock : Supplier<Long> {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    override fun get(): Long = now()
}
