/* Stand-in for a Compose frame callback: the animation it drives and the duration scale. */
package unnamed;

public final class aw {
    public final nn1 animation;
    public final float durationScale;

    public aw(nn1 animation, float durationScale) {
        this.animation = animation;
        this.durationScale = durationScale;
    }
}
