/*
 * Captures the full parameter set of one content block and replays it into ContentRenderer.render
 * when invoked with a Composer, returning Unit. The constructor stores every argument except the
 * trailing flags and turns the int expanded into a boolean. Invoke turns that boolean back into 1
 * or 0, so render receives the int form again.
 */
package unnamed;

import kotlin.Unit;

public final class ParameterizedContent implements BinaryFunction {
    public final String label;
    public final UnaryFunction content;
    public final ModifierValue paramsProvider;
    public final boolean enabled;
    public final ShapeValue shape;
    public final ColorSet colors;
    public final TypeStyle typography;
    public final boolean active;
    public final int level;
    public final boolean expanded;
    public final InsetValues insets;
    public final UnaryFunction trailing;
    public final LayoutSpec layout;
    public final MotionSpec motion;
    public final ComposableContent modifier;

    public ParameterizedContent(String label, UnaryFunction content, ModifierValue paramsProvider, boolean enabled,
            ShapeValue shape, ColorSet colors, TypeStyle typography, boolean active, int level, int expanded,
            InsetValues insets, UnaryFunction trailing, LayoutSpec layout, MotionSpec motion,
            ComposableContent modifier, int flags) {
        this.label = label;
        this.content = content;
        this.paramsProvider = paramsProvider;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.active = active;
        this.level = level;
        // Any non-zero expanded value becomes true, so 2 and 1 both later reach render as 1.
        this.expanded = expanded != 0;
        this.insets = insets;
        this.trailing = trailing;
        this.layout = layout;
        this.motion = motion;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The changed flags are always derived from the constant 1, whatever the stored values
        // are, so render gets the same hint on every call.
        int changed = ComposeSupport.changedFlags(1);
        ContentRenderer.render(this.label, this.content, this.paramsProvider, this.enabled, this.shape, this.colors,
                this.typography, this.active, this.level, this.expanded ? 1 : 0, this.insets, this.trailing,
                this.layout, this.motion, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
