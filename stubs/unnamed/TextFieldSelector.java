/* Stand-in for Compose foundation's text field selection state. */
package unnamed;

public class TextFieldSelector {
    public long selection;
    public HandleState handleState;

    public void restoreSelection(PackedRange range) {
        selection = range.packedValue;
    }

    /** No word or character snapping here: the given range is the selection. */
    public long computeSelection(EditableText value, long range, boolean isStartHandle, boolean adjustStart,
            SelectionAdjustment adjustment, boolean isTouch, Object previous) {
        return range;
    }

    public void setHandleState(HandleState state) {
        handleState = state;
    }
}
