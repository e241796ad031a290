package app.core

import android.content.SharedPreferences

/** Where the crash reports' custom keys are kept between runs. */
interface CrashlyticsStorage {
    val keysStorage: SharedPreferences
}
