/* Stand-in for Compose text's line metrics; reads an Android text Layout. */
package unnamed;

import android.text.Layout;

public class LineMetrics {
    public final Layout layout;
    public final int lineCount;

    public LineMetrics(Layout layout) {
        this.layout = layout;
        this.lineCount = layout.getLineCount();
    }

    public int lineForOffset(int offset) {
        return layout.getLineForOffset(offset);
    }

    public int lineEnd(int line, boolean visibleEnd) {
        return visibleEnd ? layout.getLineVisibleEnd(line) : layout.getLineEnd(line);
    }
}
