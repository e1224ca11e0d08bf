/*
 * Builds one shared LocalKey from a DefaultFactory, once, when the class loads.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final LocalKey defaultSpec;

    static {
        DefaultFactory emptyGroup = new DefaultFactory((byte) 15);
        defaultSpec = new LocalKey(emptyGroup, (byte) 0);
    }
}
