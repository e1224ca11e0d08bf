/* Stand-in for the bundled cleanup that runs when no action mode was started. */
package unnamed;

public interface ActionModeCloser {
    void close();
}
