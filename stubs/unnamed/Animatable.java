/* Stand-in for Compose animation's Animatable of a float: a is animateTo(target, spec), which here
 * sets the value at once. */
package unnamed;

import kotlin.Unit;

public class Animatable {
    public float value;

    public static Object a(Animatable animatable, float target, AnimationSpec spec, RawContinuation completion) {
        animatable.value = target;
        return Unit.INSTANCE;
    }
}
