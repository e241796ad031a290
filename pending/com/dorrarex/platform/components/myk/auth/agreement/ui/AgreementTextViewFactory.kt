/*
 * Builds the AgreementTextView for a given Context. The view is created inside a ThemedContext
 * that uses the UIKitThemeV2_DayNight style. Its toolbar title is set from the statement-title
 * string resource, and link clicks reach onLinkClicked through a StoreFactory wrapper.
 */
package com.dorrarex.platform.components.myk.auth.agreement.ui

import android.content.Context

import app.core.StoreFactory
import app.core.ThemedContext
import com.dorrarex.platform.components.myk.auth.presentation.R
import com.dorrarex.uikit2.R as UiKitR
import com.dorrarex.uikit2.components.common.AgreementTextView

internal class AgreementTextViewFactory(
    private val onLinkClicked: Function1<String, Unit>,
) : Function1<Context, AgreementTextView> {
    override operator fun invoke(it: Context): AgreementTextView {
        val context = it
        val agreementTextView = AgreementTextView(
            ThemedContext(
                context,
                UiKitR.style.UIKitThemeV2_DayNight
            ),
            null
        )
        val function1 = onLinkClicked

        agreementTextView.toolbar.title =
            agreementTextView.resources.getString(R.string.platform__myk__auth__agreement__statement_title)
        agreementTextView.setOnLinkClickedListener(
            StoreFactory(
                function1
            )
        )
        // No content text is set here; setContentText is called separately, by
        // AgreementTextViewUpdate.
        return agreementTextView
    }
}
