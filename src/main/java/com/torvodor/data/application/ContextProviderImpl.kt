/*
 * Holds application-wide contexts and lazily builds two themed contexts, one light and one dark.
 * Both lazy values read applicationContext when first accessed, so the lateinit fields must be
 * assigned before then. On API level R and above, the theme wraps a context derived from the
 * default display through WindowContextCompat; on older versions it wraps the application context
 * directly.
 */
package com.torvodor.data.application

import android.app.Application
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.Display
import androidx.annotation.StyleRes
import app.core.ContextProvider
import app.core.WindowContextCompat
import com.dorrarex.uikit2.R

class ContextProviderImpl : ContextProvider {

    override lateinit var application: Application
    override lateinit var applicationContext: Context
    /**
     * Lazy delays creation until first access and caches the result, so later reads return the
     * same wrapper.
     */
    override val specialWindowContext: Lazy<ContextThemeWrapper> =
        lazy { createThemedContext(this, R.style.UIKitThemeV2) }

    override val specialWindowContextDarkMode: Lazy<ContextThemeWrapper> =
        lazy { createThemedContext(this, R.style.UIKitThemeV2_Dark) }

    companion object {

        private fun createThemedContext(
            contextProviderImpl: ContextProviderImpl,
            @StyleRes style: Int
        ): ContextThemeWrapper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Get an appropriate display to pass to `createDisplayContext()`.
            // To keep it simple, use the default display.
            val dm = contextProviderImpl.applicationContext
                .getSystemService(DisplayManager::class.java)
            // The DisplayManager lookup is forced non-null and throws if the service is
            // unavailable.
            val display = dm!!.getDisplay(Display.DEFAULT_DISPLAY)
            // Turn the display context into a window context
            val displayContext: Context = WindowContextCompat.createWindowContext(
                contextProviderImpl.applicationContext
                    .createDisplayContext(
                        display
                    )
            )
            // The style is applied on top of the display-derived context, so resources resolve
            // against that display's configuration.
            ContextThemeWrapper(
                displayContext,
                style
            )
        } else {
            // Below API level R, the theme sits directly on the application context, with no
            // display context involved.
            ContextThemeWrapper(contextProviderImpl.applicationContext, style)
        }
    }
}
