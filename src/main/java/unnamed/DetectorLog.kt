package unnamed

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.function.Supplier

/** One detector event: a screen broadcast counted as a press, and what came of it. */
class LogEntry(
    @JvmField val time: Long,
    @JvmField val event: String,
    @JvmField val gapMs: Long?,
    @JvmField val outcome: Outcome,
    @JvmField val message: String,
)

enum class Outcome { COUNTED, FIRED, CANCELLED, IGNORED }

/**
 * The detector log: detector events and the service's, call's and warning lines, of which the
 * last [MAX_ENTRIES] are kept in [file].
 */
class DetectorLog(private val file: File) {
    @JvmField
    val clock: Supplier<Long> = WallClock

    private val entries = ArrayDeque<String>()

    init {
        if (file.exists()) entries.addAll(file.readLines().filter { it.isNotEmpty() }.takeLast(MAX_ENTRIES))
    }

    fun record(entry: LogEntry) {
        val gap = if (entry.gapMs != null) " +${entry.gapMs} ms" else ""
        append("${stamp(entry.time)} ${entry.event}$gap ${entry.outcome}: ${entry.message}")
    }

    fun record(tag: String, text: String) = append("${stamp(clock.get())} $tag $text")

    fun write(tag: String, text: String) = record(tag, text)

    fun d(tag: String, text: String) = record(tag, text)

    /** The kept lines, oldest first. */
    @Synchronized
    fun lines(): List<String> = entries.toList()

    @Synchronized
    private fun append(line: String) {
        entries.addLast(line)
        while (entries.size > MAX_ENTRIES) entries.removeFirst()
        file.parentFile?.mkdirs()
        file.writeText(entries.joinToString("\n", postfix = "\n"))
    }

    private fun stamp(time: Long) = SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT).format(Date(time))

    companion object {
        const val MAX_ENTRIES = 50
    }
}
