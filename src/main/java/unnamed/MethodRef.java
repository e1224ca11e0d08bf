package unnamed;

/** A bound reference to a log's record method; the detector reads its receiver as the log. */
public final class MethodRef extends EventLogHolder {
    public MethodRef(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, byte kind) {
        super(receiver);
    }
}
