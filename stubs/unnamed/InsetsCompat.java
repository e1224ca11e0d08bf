/* Stand-in for androidx.core's Insets: b converts android.graphics.Insets. */
package unnamed;

import android.graphics.Insets;

/**
 * Unlike androidx.core's Insets, this stub defines no equals or hashCode, so equality is identity.
 */
public final class InsetsCompat {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetsCompat b(Insets insets) {
        return new InsetsCompat(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
