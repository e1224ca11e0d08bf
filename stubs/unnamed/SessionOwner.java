/* Stand-in for the owner of a bundled closeable session. */
package unnamed;

public class SessionOwner {
}
