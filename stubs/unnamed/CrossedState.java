/* Stand-in for Compose foundation's CrossStatus. */
package unnamed;

public enum CrossedState {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED
}
