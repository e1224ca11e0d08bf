/*
 * When invoked, picks the word edge on the current line that a selection handle should snap to,
 * and returns the anchor that anchorAt builds for that offset.
 */
package unnamed;

public final class SelectionContent implements NullaryFunction {
    public final SelectableInfo layout;
    public final int startOffset;
    public final int targetIndex;
    public final SelectionLayout selection;
    public final IntStateRef currentIndex;

    public SelectionContent(SelectableInfo layout, int startOffset, int targetIndex, SelectionLayout selection,
            IntStateRef currentIndex) {
        this.layout = layout;
        this.startOffset = startOffset;
        this.targetIndex = targetIndex;
        this.selection = selection;
        this.currentIndex = currentIndex;
    }

    @Override
    public final Object invoke() {
        SelectableInfo layoutHelper = layout;
        TextLayoutInfo textLayout = (TextLayoutInfo) layoutHelper.layoutResult;
        int currentIdx = ((Number) currentIndex.getValue()).intValue();
        SelectionLayout sel = selection;
        boolean isStart = sel.isStartHandle;
        CrossedState crossState = sel.crossedState();
        CrossedState crossedState = CrossedState.CROSSED;
        boolean isCrossed = crossState == crossedState;
        int position = startOffset;
        long wordRange = textLayout.wordBoundary(position);
        LineMetrics lineHelper = textLayout.lines;
        int idBits = PackedRange.NONE;
        // wordBoundary packs the word's start into the high 32 bits and its end into the low 32.
        // For start 5 and end 9 the value is 5L << 32 | 9.
        int wordStart = (int) (wordRange >> 32);
        int wordEnd = (int) (wordRange & 0xFFFFFFFFL);
        int maxLines = lineHelper.lineCount;
        // Keep the word bounds on the current line.
        if (lineHelper.lineForOffset(wordStart) != currentIdx) {
            // A line index at or past lineCount is clamped to the last line, so a bound is never
            // taken from a line that does not exist.
            wordStart = currentIdx >= maxLines ? textLayout.lineStart(maxLines - 1) : textLayout.lineStart(currentIdx);
        }
        if (lineHelper.lineForOffset(wordEnd) != currentIdx) {
            wordEnd = currentIdx >= maxLines ? lineHelper.lineEnd(maxLines - 1, false) : lineHelper.lineEnd(currentIdx, false);
        }
        int target = targetIndex;
        // If one word edge already equals the target offset, the handle moves to the opposite edge
        // instead.
        if (wordStart == target) {
            return layoutHelper.anchorAt(wordEnd);
        }
        if (wordEnd == target) {
            return layoutHelper.anchorAt(wordStart);
        }
        // isStart XOR crossed picks the rule. For the word 5 to 9 at position 7, an uncrossed
        // start handle gets 5, because 7 > 9 is false, and an uncrossed end handle gets 9, because
        // 7 >= 5.
        int pivot = isStart ^ isCrossed ? (position > wordEnd ? 1 : 0) : (position >= wordStart ? 1 : 0);
        int chosen = pivot != 0 ? wordEnd : wordStart;
        return layoutHelper.anchorAt(chosen);
    }
}
