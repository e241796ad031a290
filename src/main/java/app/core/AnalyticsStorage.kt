package app.core

/** How many times each permission's step was shown, kept between runs. */
interface AnalyticsStorage {
    fun setTimesBluetoothWasShown(times: Int)

    fun setTimesLocationWasShown(times: Int)

    fun getTimesNotificationsWasShown(): Int

    fun getTimesBluetoothWasShown(): Int

    fun getTimesLocationWasShown(): Int

    fun getTimesBackgroundLocationWasShown(): Int

    fun getTimesBatteryOptimizationWasShown(): Int
}
