/*
 * A continuation frame that keeps owner references, a result and a label across suspension. r
 * stores the resumed value, sets the label's top bit and calls ComposeSupport.continueSuspended
 * with this frame.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl {
    public OwnerState ownerState;
    public OwnerFlow ownerFlow;
    public OwnerSource ownerSource;
    public Object result;
    public int label;

    @Override
    public final Object r(Object value) {
        this.result = value;
        this.label |= 0x80000000;
        return ComposeSupport.continueSuspended(null, null, null, null, this);
    }

    public SuspendingContinuation(RawContinuation completion) {
        super(completion);
    }
}
