/*
 * Lays out the auto-login bottom bar as one column. The column holds an optional agreement caption
 * with a clickable link, then a primary sign-in button and a secondary skip button. Button labels
 * come from AuthStrings, picked by autoLoginType and alreadyRegistered. Each of the three click
 * callbacks is held in a wrapper that is rebuilt only when i() reports that the callback changed.
 * Every Z key is matched by a q(false) in the same branch, and the single q(true) at the end
 * follows all the children.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.a0
import androidx.compose.foundation.layout.c0
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import com.dorrarex.platform.components.myk.auth.common.CommonLocals
import com.dorrarex.platform.components.myk.auth.main.root.model.DefaultAutoLogin
import com.dorrarex.platform.components.uikit.compose.widgets.ButtonsKt
import java.util.WeakHashMap
import app.core.AccountAutoLogin
import app.core.Alignments
import app.core.AuthStrings
import app.core.AutoLoginType
import app.core.BackgroundShapes
import app.core.ColumnPolicies
import app.core.ComposeHelpers
import app.core.ComposeNodeHost
import app.core.EmptyModifier
import app.core.HorizontalAlignment
import app.core.HtmlParsing
import app.core.LinkClickListener
import app.core.LinkStyles
import app.core.LocalValuesMap
import app.core.NodeApplier
import app.core.ProductAutoLogin
import app.core.RichText
import app.core.StringResources
import app.core.TextAlignment
import app.core.TextSpanStyle
import app.core.TextStyleSpec
import app.core.ThemeValues
import app.core.UiModifier
import app.core.WindowInsetsHolders

/**
 * showAgreement decides whether the caption is emitted at all. autoLoginType and alreadyRegistered
 * only pick label strings, and the three callbacks are each wrapped before reaching their widget.
 */
internal class InnerAutoLoginButtons(
    val showAgreement: Boolean,
    val onAgreementClicked: Function0<Unit>,
    val autoLoginType: AutoLoginType,
    val alreadyRegistered: Boolean,
    val onSignInClicked: Function0<Unit>,
    val onSkipClicked: Function0<Unit>
) : Function2<d, Int, Unit> {
    override fun invoke(composer: d, changed: Int) {
        // changed 2 (2 and 0xb is 2) with a true y() returns after S(); nothing of the bar is
        // emitted in that case.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        val emptyModifier = EmptyModifier.INSTANCE
        // The bar starts from the theme background colour drawn with
        // BackgroundShapes.defaultShape, then a.v applies 24f on top of it.
        val paddedModifier: UiModifier = androidx.compose.foundation.layout.a.v(
            androidx.compose.foundation.c.f(emptyModifier, ThemeValues.colors(composer).background, BackgroundShapes.defaultShape),
            24f,
            0.0f,
            2
        )
        val insetsHolders: WeakHashMap<*, *> = WindowInsetsHolders.holders
        // The "bottom_bar" tag is applied outermost, after c0.c combines paddedModifier with
        // a0.c(composer).e.
        val bottomBarModifier: UiModifier = androidx.compose.ui.platform.e.k("bottom_bar", c0.c(paddedModifier, a0.c(composer).e))
        val measurePolicy: j = ColumnPolicies.columnMeasurePolicy(androidx.compose.foundation.layout.c.c, Alignments.start, composer, 0)
        val composerImpl = composer as e
        val keyHash = composerImpl.P
        val localValues: LocalValuesMap = composerImpl.m()
        val materializedModifier: UiModifier = androidx.compose.ui.b.c(composer, bottomBarModifier)
        ComposeNodeHost.companion.javaClass
        val constructor = androidx.compose.ui.node.d.b
        // Emits the column node that holds the bottom bar.
        if (composerImpl.a_3 !is NodeApplier) {
            androidx.compose.runtime.c.b()
            throw NullPointerException()
        }
        composerImpl.c0()
        // When O is true, l(constructor) is called, otherwise m0(). Either way, the u0.b calls
        // that follow set the measure policy, then the local values, then the modifier, in that
        // order.
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
        u0.b(composer, localValues, androidx.compose.ui.node.d.e)
        val setKeyHash = androidx.compose.ui.node.d.g
        // updateCompositeKeyHash runs when O is true or when K() holds anything other than
        // keyHash. For example, keyHash 42 with K() returning 42 skips it, since != compares the
        // boxed values by equality.
        if (composerImpl.O || composerImpl.K() != Integer.valueOf(keyHash)) {
            ComposeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        u0.b(composer, materializedModifier, androidx.compose.ui.node.d.d)
        composerImpl.Z(-232579479)
        val empty = d.a.a
        // The whole caption, including its string lookups and its listener slot, exists only while
        // showAgreement is true.
        if (showAgreement) {
            val richTextMarker = RichText.companionMarker
            val agreementHtml = StringResources.get(
                (composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).agreementText,
                composer
            )
            // Links in the agreement HTML take the theme link colour. Every other TextSpanStyle
            // argument is passed as zero or null.
            val linkStyles = LinkStyles(
                TextSpanStyle(ThemeValues.colors(composer).link, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, 65534),
                null,
                null,
                null
            )
            composerImpl.Z(-1962266452)
            val listenerChanged = composerImpl.i(onAgreementClicked)
            var listener = composerImpl.K()
            // A new LinkClickListener is built and handed to j0 only when i(onAgreementClicked) is
            // true or K() returned d.a.a. Otherwise the object from K() is reused.
            if (listenerChanged || listener === empty) {
                // The listener ignores which link was clicked, so every link in the caption runs
                // onAgreementClicked.
                listener = LinkClickListener { onAgreementClicked.invoke() }
                composerImpl.j0(listener)
            }
            val linkListener = listener as LinkClickListener
            composerImpl.q(false)
            val agreementText: RichText = HtmlParsing.fromHtml(agreementHtml, linkStyles, linkListener)
            val centerAlignment: HorizontalAlignment = Alignments.centerHorizontally
            val legalModifier: UiModifier = androidx.compose.ui.platform.e.k(
                "legal_button",
                androidx.compose.foundation.layout.a.v(HorizontalAlignElement(centerAlignment), 0.0f, 12f, 1)
            )
            val textColor = ThemeValues.colors(composer).text
            val captionStyle: TextStyleSpec = ThemeValues.typography(composer).caption
            // The caption uses TextAlignment(3), the theme text colour and the caption typography.
            // legalModifier adds 12f through a.v and centres it with HorizontalAlignElement.
            t3.c(agreementText, legalModifier, textColor, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                null, null, captionStyle, composer, 0, 0, 130552)
        }
        composerImpl.q(false)
        // Computed once and used for both the sign-in label and the skip label.
        val isProductLogin = autoLoginType is ProductAutoLogin
        val signInText: String
        // ProductAutoLogin picks signInRegisteredButton when alreadyRegistered, else signInButton.
        // AccountAutoLogin and DefaultAutoLogin.INSTANCE both get signInButton whatever
        // alreadyRegistered is.
        if (isProductLogin) {
            composerImpl.Z(-232578415)
            if (alreadyRegistered) {
                composerImpl.Z(-232578366)
                signInText = StringResources.get(
                    (composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).signInRegisteredButton,
                    composer
                )
                composerImpl.q(false)
            } else {
                composerImpl.Z(-232578233)
                signInText = StringResources.get((composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).signInButton, composer)
                composerImpl.q(false)
            }
            composerImpl.q(false)
        } else {
            // Any other AutoLoginType throws what endGroupWithError returns for key -232585120. A
            // new type therefore has to be handled here, in the skip branch and in
            // InnerAutoLoginHeader.
            if (autoLoginType !is AccountAutoLogin && autoLoginType != DefaultAutoLogin.INSTANCE) {
                throw ComposeHelpers.endGroupWithError(composerImpl, -232585120, false)
            }
            composerImpl.Z(-232577996)
            signInText = StringResources.get((composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).signInButton, composer)
            composerImpl.q(false)
        }
        val signInModifier: UiModifier = androidx.compose.ui.platform.e.k("quick_sing_in_button", w.c(emptyModifier, 1.0f))
        composerImpl.Z(-1962264923)
        val signInChanged = composerImpl.i(onSignInClicked)
        var signInAction = composerImpl.K()
        // Same reuse rule as the listener: InnerSignInAction is rebuilt only when
        // i(onSignInClicked) is true or K() returned d.a.a.
        if (signInChanged || signInAction === empty) {
            signInAction = InnerSignInAction(onSignInClicked)
            composerImpl.j0(signInAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onSignIn = signInAction as Function0<Unit>
        composerImpl.q(false)
        ButtonsKt.PrimaryButton(48, 124, composer, signInModifier, null, null, null, signInText, onSignIn, false, false)
        val skipText: String
        // The skip label follows the same table as sign-in: skipRegisteredButton only for a
        // registered ProductAutoLogin, skipButton for every other accepted type.
        if (isProductLogin) {
            composerImpl.Z(-232577428)
            if (alreadyRegistered) {
                composerImpl.Z(-232577379)
                skipText = StringResources.get((composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).skipRegisteredButton, composer)
                composerImpl.q(false)
            } else {
                composerImpl.Z(-232577248)
                skipText = StringResources.get((composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).skipButton, composer)
                composerImpl.q(false)
            }
            composerImpl.q(false)
        } else {
            if (autoLoginType !is AccountAutoLogin && autoLoginType != DefaultAutoLogin.INSTANCE) {
                throw ComposeHelpers.endGroupWithError(composerImpl, -232585120, false)
            }
            composerImpl.Z(-232577013)
            skipText = StringResources.get((composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).skipButton, composer)
            composerImpl.q(false)
        }
        // The skip button starts from the same w.c(emptyModifier, 1.0f) as sign-in, with a.x
        // adding 8f and 20f.
        val skipModifier: UiModifier = androidx.compose.ui.platform.e.k(
            "skip_button",
            androidx.compose.foundation.layout.a.x(w.c(emptyModifier, 1.0f), 0.0f, 8f, 0.0f, 20f, 5)
        )
        composerImpl.Z(-1962263872)
        val skipChanged = composerImpl.i(onSkipClicked)
        var skipAction = composerImpl.K()
        // InnerSkipAction is rebuilt only when i(onSkipClicked) is true or K() returned d.a.a;
        // otherwise the stored wrapper goes to SecondaryButton.
        if (skipChanged || skipAction === empty) {
            skipAction = InnerSkipAction(onSkipClicked)
            composerImpl.j0(skipAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onSkip = skipAction as Function0<Unit>
        composerImpl.q(false)
        ButtonsKt.SecondaryButton(48, 124, composer, skipModifier, null, null, null, skipText, onSkip, false, false)
        // This is the only q(true) in the method and it comes after all three children. Moving it
        // earlier would change which calls fall between c0() and it.
        composerImpl.q(true)
    }
}
