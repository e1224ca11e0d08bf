/* Stand-in for Compose text's TextPaint alpha helper. */
package unnamed;

import android.text.TextPaint;

public final class PaintHelpers {
    public static void applyAlpha(TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            paint.setAlpha(Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255));
        }
    }
}
