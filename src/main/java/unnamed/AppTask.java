package unnamed;

import android.media.MediaPlayer;

import com.daltator.smokebomb.SmokeBombApp;

/**
 * The in-call Hold switch: pauses the voice clip while it plays, else resumes it. Returns whether
 * the call is now on hold, or null when there is no clip to hold.
 */
public final class AppTask implements NullaryFunction {
    public final SmokeBombApp app;
    public final byte kind;

    public AppTask(SmokeBombApp app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object player = app.getVoice().player;
        if (!(player instanceof MediaPlayer)) {
            return null;
        }
        MediaPlayer voice = (MediaPlayer) player;
        try {
            if (voice.isPlaying()) {
                voice.pause();
                return Boolean.TRUE;
            }
            voice.start();
            return Boolean.FALSE;
        } catch (IllegalStateException e) {
            // A released player has nothing left to hold.
            return null;
        }
    }
}
