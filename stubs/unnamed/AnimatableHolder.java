/* Stand-in for a Compose animation holder whose c holds an Animatable (Animatable). */
package unnamed;

public class AnimatableHolder {
    public Object c;
}
