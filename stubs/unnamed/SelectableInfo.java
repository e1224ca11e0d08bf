/* Stand-in for Compose foundation's selectable info of one text in a selection. */
package unnamed;

public class SelectableInfo {
    public int startOffset;
    public int endOffset;
    public Object layoutResult;

    public Object anchorAt(int offset) {
        return offset;
    }
}
