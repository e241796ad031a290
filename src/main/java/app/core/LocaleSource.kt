package app.core

import java.util.Locale

/** The user's current locale. */
interface LocaleSource {
    fun getCurrentLocale(): Locale
}
