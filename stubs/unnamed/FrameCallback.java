/* Stand-in for a Compose frame callback: the animation it drives and the duration scale. */
package unnamed;

public final class FrameCallback {
    public final FrameAnimation animation;
    public final float durationScale;

    public FrameCallback(FrameAnimation animation, float durationScale) {
        this.animation = animation;
        this.durationScale = durationScale;
    }
}
