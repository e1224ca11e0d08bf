/* Stand-in for Compose animation's Animatable of a float: a is animateTo(target, spec), which here
 * sets the value at once. */
package unnamed;

import kotlin.Unit;

public class m8 {
    public float value;

    public static Object a(m8 animatable, float target, f9 spec, fo completion) {
        animatable.value = target;
        return Unit.INSTANCE;
    }
}
