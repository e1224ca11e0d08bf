/* Stand-in for androidx.core's Insets: b converts android.graphics.Insets. */
package unnamed;

import android.graphics.Insets;

public final class sa0 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public sa0(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static sa0 b(Insets insets) {
        return new sa0(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
