/* Stand-in for the emoji library's metadata loader callback; also holds Compose's
 * rememberComposableLambda, which the compiled code merged into it. */
package unnamed;

public abstract class LoaderCallback {
    public abstract void onFailed(Throwable throwable);

    /** Nothing is remembered here: the lambda itself is handed back. */
    public static BinaryFunction rememberLambda(int key, Object lambda, Composer composer) {
        return (BinaryFunction) lambda;
    }
}
