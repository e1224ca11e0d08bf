package unnamed;

/** Holds the log that detector events are recorded in. */
public class EventLogHolder {
    public final Object log;

    public EventLogHolder(Object log) {
        this.log = log;
    }
}
