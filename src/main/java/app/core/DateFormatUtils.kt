/*
 * Formats a last-seen time for display and checks whether an intent can be handled. formatLastSeen
 * loads two string templates from resources and passes them to formatTimeOrDate. That method fills
 * the today template with an HH:mm time, or the other template with a dd MMM day and the time,
 * both in the default locale.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.dorrarex.petka.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

public object DateFormatUtils {
    public const val MODE_NONE: Int = 0

    init {
        System.getProperty("line.separator")!!
    }

    @JvmStatic
    public fun formatLastSeen(date: Date, context: Context): String {
        val todayTemplate = context.resources
            .getString(R.string.public_profile_for_lost_pet_location_received_today)
        val otherDayTemplate = context.resources
            .getString(R.string.public_profile_for_lost_pet_location_received_not_today)

        return formatTimeOrDate(date, todayTemplate, otherDayTemplate)
    }

    @JvmStatic
    public fun formatTimeOrDate(date: Date, todayTemplate: String, otherDayTemplate: String): String {
        val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        val nowString: String
        // Example: 14:05 today fills the single placeholder with "14:05". The same time on another
        // day passes the day, such as "03 Mar" in an English locale, and then "14:05", in that
        // order.
        if (date.isToday()) {
            val params = arrayOf(time)
            nowString = String.format(todayTemplate, *params)
        } else {
            val day = SimpleDateFormat("dd MMM", Locale.getDefault()).format(date)
            val params = arrayOf(day, time)
            nowString = String.format(otherDayTemplate, *params)
        }

        return nowString
    }

    @JvmStatic
    public fun isIntentResolvable(context: Context, intent: Intent): Boolean {
        val packageManager: PackageManager = context.packageManager
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, so true
        // means at least one such activity matches the intent.
        val resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        return resolveInfoList.size > 0
    }
}
