package app.core

/** Hides a licence id in logs. */
object LogFormat {
    fun format(value: String): String = value.maskValue()
}
