package app.core

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper

/**
 * The application and its context for classes built before (or outside) any activity. The
 * application writes both onto the provider the component hands out (PetkaApplication.bindContext).
 */
interface ContextProvider {
    val application: Application
    val applicationContext: Context

    /** A themed (UI kit) context for windows shown outside an activity. */
    val specialWindowContext: Lazy<ContextThemeWrapper>
    val specialWindowContextDarkMode: Lazy<ContextThemeWrapper>
}
