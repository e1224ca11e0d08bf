package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** The caller's files in app-private storage: the photo (saved as [PHOTO]) and the voice clip. */
class CallerStore(app: Context) {
    private val resolver = app.contentResolver

    @JvmField
    val directory = File(app.filesDir, "caller").apply { mkdirs() }

    /** The caller's photo; null when there is none. */
    fun loadAvatar(settings: FakeCallSettings?): Bitmap? {
        val file = File(directory, PHOTO)
        return if (file.exists()) BitmapFactory.decodeFile(file.path) else null
    }

    /** Copies the picked image in as the photo; false when it is no image. */
    fun importPhoto(uri: Uri): Boolean {
        copy(uri, PHOTO)
        if (loadAvatar(null) != null) return true
        File(directory, PHOTO).delete()
        return false
    }

    /** Copies the picked audio file in under its own name, which it returns. */
    fun importVoiceClip(uri: Uri): String {
        val name = displayName(uri)?.substringAfterLast('/')?.takeIf { it.isNotBlank() && it != PHOTO } ?: "voice_clip"
        copy(uri, name)
        return name
    }

    private fun copy(uri: Uri, name: String) {
        resolver.openInputStream(uri)!!.use { input -> File(directory, name).outputStream().use { input.copyTo(it) } }
    }

    private fun displayName(uri: Uri): String? =
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
        } ?: uri.lastPathSegment

    companion object {
        const val PHOTO = "photo"
    }
}
