package unnamed;

/**
 * What the screen receiver needs to count presses: the source of the current DetectorConfig, the
 * holder of the detector log and the queue of recent press times.
 */
public final class PressDetector {
    public Object configSource;
    public Object logHolder;
    public Object presses;
}
