/*
 * Frees a finished, non-looping voice clip's MediaPlayer and clears the shared handle that points
 * to it.
 */
package unnamed;

import android.media.MediaPlayer;

/** Releases a voice clip that played to its end without looping. */
public final class ClipCompletionListener implements MediaPlayer.OnCompletionListener {
    public final boolean loop;
    public final SystemHandle playback;

    public ClipCompletionListener(boolean loop, SystemHandle playback) {
        this.loop = loop;
        this.playback = playback;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // A player the handle no longer holds is left alone, so a newer clip on the handle is not
        // dropped.
        if (!loop && playback.player == player) {
            // The handle is cleared before the release, so it never points at a released player.
            playback.player = null;
            player.release();
        }
    }
}
