/* Stand-in for Compose's default semantics merge policy: the parent's value, else the child's. */
package unnamed;

public final class DefaultMergeFunction implements BinaryFunction {
    public final byte kind;

    public DefaultMergeFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object parentValue, Object childValue) {
        return parentValue != null ? parentValue : childValue;
    }
}
