/* Stand-in for the value a bundled timed entry carries. */
package unnamed;

public class EntryPayload {
}
