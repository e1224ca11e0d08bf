/*
 * Four phases, whose ordinals follow declaration order from IGNORED to IMMINENT.
 */
package unnamed;

public enum TriggerPhase {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT
}
