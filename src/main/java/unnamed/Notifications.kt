/*
 * Registers the app's three notification channels and builds the ongoing notification that the
 * armed service shows. On Android 8 and later, a notification posted to a channel that was never
 * created is not shown, so createChannels has to run before any notification is posted.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import com.daltator.smokebomb.R
import com.daltator.smokebomb.SmokeBombApp
import com.daltator.smokebomb.service.ArmedService

/** The app's notification channels and the armed service's notification. */
class Notifications(app: SmokeBombApp) : UiHost(app, app.getSystemService(NotificationManager::class.java)) {

    fun createChannels() {
        // Armed stays quiet at LOW. Incoming call is HIGH, so it can appear as a heads-up
        // notification. Ongoing call is DEFAULT.
        val channels = listOf(
            NotificationChannel(ARMED_CHANNEL, "Armed", NotificationManager.IMPORTANCE_LOW),
            NotificationChannel("incoming_call", "Incoming call", NotificationManager.IMPORTANCE_HIGH),
            NotificationChannel("ongoing_call", "Ongoing call", NotificationManager.IMPORTANCE_DEFAULT),
        )
        (manager as NotificationManager).createNotificationChannels(channels)
    }

    /** The armed notification; a compact one (a call is pending) offers Cancel. */
    fun buildArmed(text: String, compact: Boolean, isTest: Boolean): Notification {
        val app = host as SmokeBombApp
        val open = PendingIntent.getActivity(app, 0, app.packageManager.getLaunchIntentForPackage(app.packageName), PendingIntent.FLAG_IMMUTABLE)
        val builder = Notification.Builder(app, ARMED_CHANNEL)
            .setSmallIcon(R.drawable.ic_call)
            .setContentTitle(app.getString(R.string.app_name))
            .setContentText(text)
            .setContentIntent(open)
            .setOngoing(true)
        // A test call is marked by its subtext.
        if (isTest) builder.setSubText("test call")
        if (compact) {
            // Cancel is delivered to ArmedService as an intent with the CANCEL action.
            // FLAG_IMMUTABLE stops the sender from filling in or changing that intent.
            val cancel = Intent(app, ArmedService::class.java).setAction("com.daltator.smokebomb.action.CANCEL")
            val cancelIntent = PendingIntent.getService(app, 1, cancel, PendingIntent.FLAG_IMMUTABLE)
            builder.addAction(Notification.Action.Builder(null, "Cancel", cancelIntent).build())
        }
        return builder.build()
    }

    companion object {
        const val ARMED_CHANNEL = "armed"
    }
}
