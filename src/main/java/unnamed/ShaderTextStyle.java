/*
 * A text span that sets an alpha and a shader on the paint at each appearance update. The shader
 * is a derived value built from a SpanLambda that is given this span, and the brush and the
 * mutable size state are held alongside it.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ShaderTextStyle extends CharacterStyle implements UpdateAppearance {
    public final BrushSource brush;
    public final float alpha;
    public final MutableValue sizeState;
    public final DerivedValue shader;

    public ShaderTextStyle(BrushSource brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        // starts as the unspecified size
        this.sizeState = StateFactory.mutable(new PackedSize(9205357640488583168L));
        this.shader = DerivedFactory.derive(new SpanLambda(this, (byte) 3));
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        PaintHelpers.applyAlpha(tp, this.alpha);
        tp.setShader((Shader) this.shader.getValue());
    }
}
