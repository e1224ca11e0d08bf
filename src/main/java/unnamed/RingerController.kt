/*
 * Plays a ringtone Uri on a loop through a MediaPlayer with the alarm usage, stops whichever
 * Ringtone or player is active, and sets the alarm stream volume back. savedVolume holds the
 * volume to put back; restoreVolume does not clear it.
 */
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.Ringtone
import android.net.Uri

/** Rings on the alarm stream and keeps the alarm volume it replaced. */
class RingerController(@JvmField val context: Context, @JvmField val log: Logger) {
    @JvmField
    val audioManager: Any = context.getSystemService(AudioManager::class.java)!!

    /**
     * USAGE_ALARM sends playback through the alarm stream, which is the stream restoreVolume sets.
     */
    @JvmField
    val audioAttributes: Any = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_ALARM)
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .build()

    @JvmField
    var ringtone: Ringtone? = null

    private var player: MediaPlayer? = null

    /** The alarm volume before ringing, until it is restored. */
    @JvmField
    var savedVolume: Any? = null

    /** Plays [uri] looping through a MediaPlayer; returns whether it started. */
    fun playUri(uri: Uri, attributes: AudioAttributes): Boolean {
        val mediaPlayer = MediaPlayer()
        return try {
            mediaPlayer.setAudioAttributes(attributes)
            mediaPlayer.setDataSource(context, uri)
            mediaPlayer.isLooping = true
            // prepare is synchronous, so an unreadable Uri fails here and lands in the catch. The
            // player is kept only after start succeeds.
            mediaPlayer.prepare()
            mediaPlayer.start()
            player = mediaPlayer
            true
        } catch (e: Exception) {
            log.warn("MediaPlayer($uri) failed: ${e.javaClass.simpleName}")
            // Released on failure, so the native player is not left allocated.
            mediaPlayer.release()
            false
        }
    }

    fun stopRingtone() {
        ringtone?.let { runCatching { it.stop() } }
        ringtone = null
        player?.let {
            // stop can throw when the player is in the wrong state; release still runs afterwards.
            runCatching { it.stop() }
            it.release()
        }
        player = null
    }

    fun restoreVolume(volume: Int) {
        // Flag 0 changes the volume without showing the volume panel or playing a sound.
        runCatching { (audioManager as AudioManager).setStreamVolume(AudioManager.STREAM_ALARM, volume, 0) }
            .onFailure { log.warn("could not restore alarm volume: ${it.message}") }
    }
}
