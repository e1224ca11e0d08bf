/*
 * Creates two shared LocalKeys once, at class load: the first from a DefaultSupplier and the
 * second from the single FallbackFactory instance.
 */
package unnamed;

public abstract class SpecHolder {
    public static final LocalKey firstSpec;
    public static final LocalKey secondSpec;

    static {
        DefaultSupplier firstSource = new DefaultSupplier((byte) 12);
        firstSpec = new LocalKey(firstSource, (byte) 0);
        FallbackFactory secondSource = FallbackFactory.INSTANCE;
        secondSpec = new LocalKey(secondSource, (byte) 0);
    }
}
