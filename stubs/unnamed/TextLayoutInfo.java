/* Stand-in for Compose text's TextLayoutResult. */
package unnamed;

public class TextLayoutInfo {
    public final LineMetrics lines;

    public TextLayoutInfo(LineMetrics lines) {
        this.lines = lines;
    }

    /** No word breaking here: the empty range at offset, start high and end low. */
    public long wordBoundary(int offset) {
        return (long) offset << 32 | offset & 0xffffffffL;
    }

    public int lineStart(int line) {
        return lines.layout.getLineStart(line);
    }
}
