package unnamed;

import android.os.VibrationEffect;
import android.os.Vibrator;

/** The vibrator with the ringing pattern: timings and amplitudes pair up by index. */
public final class Vibration {
    public Object vibrator;
    public Object timings;
    public Object amplitudes;

    public void vibrate(VibrationEffect effect) {
        ((Vibrator) vibrator).vibrate(effect);
    }
}
