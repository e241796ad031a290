/*
 * Copies a language set's locales into an editor's hint locales, or clears them when the set
 * equals LocaleSet.Empty.
 */
package app.core

import android.os.LocaleList
import android.view.inputmethod.EditorInfo

object InputLocales {
    public fun applyLocales(info: EditorInfo, languages: LocaleSet) {
        info.hintLocales = when {
            languages == LocaleSet.Empty -> null
            else -> LocaleList(*languages.map(Language::locale).toTypedArray())
        }
    }
}
