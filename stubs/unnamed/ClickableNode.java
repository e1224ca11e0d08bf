/* Stand-in for Compose foundation's clickable node: t is its interaction source, J and F hold the
 * current press interactions. */
package unnamed;

public class ClickableNode {
    public MutableInteractionSource t;
    public PressInteraction J;
    public PressInteraction F;
}
