package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * The caller's files in app-private storage: the photo (saved as [PHOTO], scaled down) and one
 * voice clip, kept under its own file name.
 */
class CallerStore(app: Context) {
    private val resolver = app.contentResolver

    @JvmField
    val directory = File(app.filesDir, "caller").apply { mkdirs() }

    private var avatar: Bitmap? = null
    private var avatarStamp = 0L

    /** The caller's photo, decoded once per saved file; null when there is none. */
    @Synchronized
    fun loadAvatar(settings: FakeCallSettings?): Bitmap? {
        val file = File(directory, PHOTO)
        if (!file.exists()) return null
        if (avatar == null || avatarStamp != file.lastModified()) {
            avatar = BitmapFactory.decodeFile(file.path)
            avatarStamp = file.lastModified()
        }
        return avatar
    }

    /** Saves the picked image as the photo, halved while its longer side stays at least [PHOTO_SIZE] px; false when it is no image. */
    fun importPhoto(uri: Uri): Boolean {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return false
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= PHOTO_SIZE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) } ?: return false
        val part = File(directory, "$PHOTO.part")
        part.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return part.renameTo(File(directory, PHOTO))
    }

    /** Copies the picked audio file in place of the earlier clip; returns its file name, or null. */
    fun importVoiceClip(uri: Uri): String? {
        var name = displayName(uri)?.replace(Regex("[/\\\\:*?\"<>|]"), "_")?.trim()
        if (name.isNullOrEmpty() || name.startsWith(".")) name = "voice_clip"
        if (name == PHOTO || name.endsWith(".part")) name = "voice_$name"
        val part = File(directory, "voice.part")
        val input = resolver.openInputStream(uri) ?: return null
        input.use { source -> part.outputStream().use { source.copyTo(it) } }
        directory.listFiles()?.forEach { if (it.name != PHOTO && it != part) it.delete() }
        return if (part.renameTo(File(directory, name))) name else null
    }

    private fun displayName(uri: Uri): String? =
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
        } ?: uri.lastPathSegment

    companion object {
        const val PHOTO = "photo"
        const val PHOTO_SIZE = 512
    }
}
