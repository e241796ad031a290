package app.core

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * The app's notification builder: NotificationCompat.Builder's fields set as properties (a small icon
 * on [baseNotification], title, text, colour, priority, flags, the tap's PendingIntent); [build] makes
 * the Notification on the given channel through NotificationCompat.Builder.
 */
class NotificationBuilder(private val context: Context, private val channelId: String) {
    val baseNotification = Notification()
    var contentTitle: CharSequence? = null
    var contentText: CharSequence? = null
    var contentIntent: PendingIntent? = null
    var priority: Int = NotificationCompat.PRIORITY_DEFAULT
    private var color: Int = NotificationCompat.COLOR_DEFAULT

    fun setColor(argb: Int) {
        color = argb
    }

    fun setFlag(mask: Int, value: Boolean) {
        baseNotification.flags = if (value) baseNotification.flags or mask else baseNotification.flags and mask.inv()
    }

    fun build(): Notification = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(baseNotification.icon)
        .setContentTitle(contentTitle)
        .setContentText(contentText)
        .setContentIntent(contentIntent)
        .setColor(color)
        .setPriority(priority)
        .build()
        .also { it.flags = it.flags or baseNotification.flags }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        fun limitCharSequenceLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
    }
}
