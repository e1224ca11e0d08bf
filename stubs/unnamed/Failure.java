/* Stand-in for kotlin.Result's failure value, which Java code cannot name. */
package unnamed;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
