/*
 * Holds selection state in two shapes, chosen by the constructor. Kind 0 describes a single
 * selectable with a handle flag and a range anchor; kind 1 wraps a text field selector.
 * crossedState and the kind 0 toString cast the target to SelectableInfo, while clearAnchor and
 * updateSelection cast it to TextFieldSelector, so each method suits only one kind.
 */
package unnamed;

public final class SelectionLayout {
	public final byte kind;
	public final Object target;
	public boolean isStartHandle;
	public Object anchor;

	public SelectionLayout(boolean isStartHandle, RangeValue anchor, SelectableInfo target) {
		this.kind = 0;
		this.isStartHandle = isStartHandle;
		this.anchor = anchor;
		this.target = target;
	}

	public SelectionLayout(TextFieldSelector text) {
		this.kind = 1;
		this.target = text;
		this.isStartHandle = true;
	}

	public CrossedState crossedState() {
		SelectableInfo req = (SelectableInfo) this.target;
		int start = req.startOffset;
		int end = req.endOffset;
		// Start 3 and end 7 give NOT_CROSSED, 7 and 3 give CROSSED, and equal offsets give
		// COLLAPSED.
		return start < end ? CrossedState.NOT_CROSSED : (start > end ? CrossedState.CROSSED : CrossedState.COLLAPSED);
	}

	public void clearAnchor() {
		// For kind 1 the flag stays true only until an update produces a selection different from
		// the anchor; after that the anchor is no longer restored.
		if (this.isStartHandle) {
			((TextFieldSelector) this.target).restoreSelection((PackedRange) this.anchor);
		}
	}

	public long updateSelection(EditableText token, long words, boolean isStart, SelectionAdjustment boundary) {
		TextFieldSelector text = (TextFieldSelector) this.target;
		long newSelection = text.computeSelection(token, words, isStart, false, boundary, false, null);
		if (!PackedRange.sameAs(newSelection, (PackedRange) this.anchor)) {
			this.isStartHandle = false;
		}
		// A collapsed result shows a cursor handle; any other result shows selection handles.
		text.setHandleState(PackedRange.isCollapsed(newSelection) ? HandleState.Cursor : HandleState.Selection);
		return newSelection;
	}

	@Override
	public String toString() {
		switch (this.kind) {
			case 0: {
				boolean start = this.isStartHandle;
				CrossedState crossed = crossedState();
				SelectableInfo info = (SelectableInfo) this.target;
				return "SingleSelectionLayout(isStartHandle=" + start + ", crossed=" + crossed + ", info=\n\t" + info + ")";
			}
			default:
				return super.toString();
		}
	}
}
