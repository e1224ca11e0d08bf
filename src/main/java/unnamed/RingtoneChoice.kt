package unnamed

/** A ringtone to try: its name for the log and its Uri. */
class RingtoneChoice(@JvmField val label: Any, @JvmField val uri: Any)
