package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.PowerManager;

/**
 * Holds a system manager and what was taken from it. For the locks: player is the pending wake
 * lock and held the proximity lock. For the voice: player is the MediaPlayer and held the audio
 * mode saved before the clip.
 */
public final class SystemHandle {
    public Object listener;
    public Object manager;
    public Object player;
    public Object held;

    public SystemHandle(int kind) {
    }

    /** Releases the pending wake lock. */
    public void releaseLocks() {
        PowerManager.WakeLock pending = (PowerManager.WakeLock) player;
        if (pending != null && pending.isHeld()) {
            pending.release();
        }
        player = null;
    }

    /** Routes the voice to the speaker, or else to the earpiece. */
    public void selectOutput(boolean speaker) {
        AudioManager audio = (AudioManager) manager;
        int type = speaker ? AudioDeviceInfo.TYPE_BUILTIN_SPEAKER : AudioDeviceInfo.TYPE_BUILTIN_EARPIECE;
        for (AudioDeviceInfo device : audio.getAvailableCommunicationDevices()) {
            if (device.getType() == type) {
                if (!audio.setCommunicationDevice(device)) {
                    ((Logger) listener).warn("could not route the voice to device " + type);
                }
                return;
            }
        }
        ((Logger) listener).warn("no communication device of type " + type);
    }
}
