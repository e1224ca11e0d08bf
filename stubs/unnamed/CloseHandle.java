/* Stand-in for a bundled closeable handle. */
package unnamed;

public interface CloseHandle {
    void close();
}
