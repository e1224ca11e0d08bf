/* Stand-in for the Kotlin standard library helpers the code calls (context plus, setOf) and the
 * application lookup. */
package unnamed;

import android.content.Context;

import com.daltator.smokebomb.SmokeBombApp;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;

public final class Helpers {
    public static SmokeBombApp app(Context context) {
        return (SmokeBombApp) context.getApplicationContext();
    }

    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    public static String formatFloat(float value) {
        return Float.toString(value);
    }

    /** Compose's currentCompositeKeyHash. */
    public static int currentKeyHash(Composer composer) {
        return (int) composer.compositeKey;
    }
}
