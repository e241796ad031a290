/*
 * Lays out the auto-login screen body as one column inside innerPadding: an icon, a title and a
 * rich body text, each centred. autoLoginType chooses between default, product and account
 * wordings. For product logins the body also depends on email, alreadyRegistered,
 * showVpnDisclaimer and product, which picks an app name. Strings come from
 * CommonLocals.LocalStrings, and any other AutoLoginType throws the same endGroupWithError result
 * as the bottom bar. Each Z key is matched by a q(false) in its own branch, and the final q(true)
 * follows all the children.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import com.dorrarex.platform.components.myk.auth.common.CommonLocals
import com.dorrarex.platform.components.myk.auth.main.root.model.DefaultAutoLogin
import com.dorrarex.platform.components.myk.auth.models.KlProduct
import com.dorrarex.platform.components.myk.auth.presentation.R
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt
import app.core.AccountAutoLogin
import app.core.Alignments
import app.core.AppColors
import app.core.AppTypography
import app.core.AuthStrings
import app.core.AutoLoginType
import app.core.ColumnPolicies
import app.core.ComposeHelpers
import app.core.ComposeNodeHost
import app.core.EmptyModifier
import app.core.HorizontalAlignment
import app.core.HtmlParsing
import app.core.ImageResources
import app.core.InsetPadding
import app.core.LocalValuesMap
import app.core.NodeApplier
import app.core.ProductAutoLogin
import app.core.ProductWhenMappings
import app.core.RichText
import app.core.RichTextBuilder
import app.core.StringResources
import app.core.TextAlignment
import app.core.TextStyleSpec
import app.core.UiModifier
import app.core.VerticalArrangement

/**
 * Implements Function3 so that innerPadding arrives first. product and email may each be null, and
 * that changes which body string is chosen.
 */
internal class InnerAutoLoginHeader(
    val autoLoginType: AutoLoginType,
    val alreadyRegistered: Boolean,
    val product: KlProduct?,
    val email: String?,
    val showVpnDisclaimer: Boolean
) : Function3<InsetPadding, d, Int, Unit> {
    override fun invoke(innerPadding: InsetPadding, composer: d, changed: Int) {
        // When bits 0xe of changed are clear, 4 is added if g(innerPadding) is true, else 2. For
        // example, changed 0 with g false gives dirty 2, and changed 16 with g false gives 18.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as e).g(innerPadding)) 4 else 2)
        } else {
            changed
        }
        // Only when the masked bits equal 18 can the call end early. Dirty 18 gives 18 and 0x5b =
        // 18, so a true y() returns after S(); dirty 2 always draws.
        if ((dirty and 0x5b) == 18) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        val emptyModifier = EmptyModifier.INSTANCE
        // innerPadding is applied through a.s on top of c.p(w.c, c.n(composer)), before the side
        // padding and the "auto_login_screen" tag.
        val scrollModifier: UiModifier = androidx.compose.foundation.layout.a.s(
            androidx.compose.foundation.c.p(w.c, androidx.compose.foundation.c.n(composer)),
            innerPadding
        )
        // The 24f value serves both as the column's side padding and as the title's second padding
        // argument, so changing it moves both.
        val horizontalPadding = 24f
        val screenModifier: UiModifier = androidx.compose.ui.platform.e.k(
            "auto_login_screen",
            androidx.compose.foundation.layout.a.v(scrollModifier, horizontalPadding, 0.0f, 2)
        )
        val arrangement: VerticalArrangement = androidx.compose.foundation.layout.c.e
        val measurePolicy: j = ColumnPolicies.columnMeasurePolicy(arrangement, Alignments.start, composer, 6)
        val composerImpl = composer as e
        val keyHash = composerImpl.P
        val localValues: LocalValuesMap = composerImpl.m()
        val materializedModifier: UiModifier = androidx.compose.ui.b.c(composer, screenModifier)
        ComposeNodeHost.companion.javaClass
        val constructor = androidx.compose.ui.node.d.b
        // Emits the column node that holds the screen content.
        if (composerImpl.a_3 !is NodeApplier) {
            androidx.compose.runtime.c.b()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
        u0.b(composer, localValues, androidx.compose.ui.node.d.e)
        val setKeyHash = androidx.compose.ui.node.d.g
        // The key hash is updated when O is true or K() differs from keyHash by equality; a
        // matching value skips the call.
        if (composerImpl.O || composerImpl.K() != Integer.valueOf(keyHash)) {
            ComposeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        u0.b(composer, materializedModifier, androidx.compose.ui.node.d.d)
        val centerAlignment: HorizontalAlignment = Alignments.centerHorizontally
        // The icon is always the account_based_icon drawable, whatever autoLoginType is, and is
        // centred with HorizontalAlignElement.
        androidx.compose.foundation.c.c(
            0.0f, 56, 120, composer, null, HorizontalAlignElement(centerAlignment), null,
            ImageResources.painter(R.drawable.platform__myk__auth__main__account_based_icon, composer, 0), null, null
        )
        val defaultType = DefaultAutoLogin.INSTANCE
        val titleRes: Int
        // DefaultAutoLogin.INSTANCE is matched by equality and gets defaultTitle. ProductAutoLogin
        // gets productRegisteredTitle or productTitle depending on alreadyRegistered, and
        // AccountAutoLogin gets accountTitle. Anything else throws.
        if (autoLoginType == defaultType) {
            composerImpl.Z(-232575739)
            titleRes = (composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).defaultTitle
            composerImpl.q(false)
        } else if (autoLoginType is ProductAutoLogin) {
            composerImpl.Z(-232575606)
            if (alreadyRegistered) {
                composerImpl.Z(-232575561)
                titleRes = (composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).productRegisteredTitle
                composerImpl.q(false)
            } else {
                composerImpl.Z(-232575459)
                titleRes = (composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).productTitle
                composerImpl.q(false)
            }
            composerImpl.q(false)
        } else {
            if (autoLoginType !is AccountAutoLogin) {
                throw ComposeHelpers.endGroupWithError(composerImpl, -232585120, false)
            }
            composerImpl.Z(-232575306)
            titleRes = (composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).accountTitle
            composerImpl.q(false)
        }
        val titleModifier: UiModifier = androidx.compose.ui.platform.e.k(
            "title",
            androidx.compose.foundation.layout.a.x(emptyModifier, 0.0f, horizontalPadding, 0.0f, 0.0f, 13)
                .then(HorizontalAlignElement(centerAlignment))
        )
        val title = StringResources.get(titleRes, composer)
        // Typography is read from ThemeKt.LocalTypography inside its own Z/q pair; the same key
        // and local are used again for the body style.
        composerImpl.Z(-1152023942)
        val typographyLocal = ThemeKt.LocalTypography
        val titleTypography = composerImpl.k(typographyLocal) as AppTypography
        composerImpl.q(false)
        val titleStyle: TextStyleSpec = titleTypography.title
        t3.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle,
            composer, 0, 0, 65020)
        val bodyText: RichText
        // The body branches mirror the title branches: default and account use one fixed string
        // each, while product has five cases.
        if (autoLoginType == defaultType) {
            composerImpl.Z(-232574716)
            val builder = RichTextBuilder()
            builder.append(StringResources.get((composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).defaultText, composer))
            bodyText = builder.build()
            composerImpl.q(false)
        } else if (autoLoginType is ProductAutoLogin) {
            composerImpl.Z(-232574531)
            composerImpl.Z(-568729383)
            val productIndex: Int
            // A null product gives -1. Otherwise the product's ordinal is looked up in
            // ProductWhenMappings, so the index follows that table rather than the ordinal itself.
            if (product == null) {
                productIndex = -1
            } else {
                productIndex = ProductWhenMappings.`$EnumSwitchMapping$0`[product.ordinal]
            }
            val appName: String
            // Indexes 1, 2 and 3 each pick their own app-name resource. Any other value, including
            // -1 for a null product, falls through to the first app-name resource listed.
            if (productIndex != 1) {
                if (productIndex != 2) {
                    if (productIndex != 3) {
                        composerImpl.Z(744370786)
                        appName = StringResources.get(R.string.platform__myk__auth__main__autologin_app_ksc_name, composerImpl)
                        composerImpl.q(false)
                    } else {
                        composerImpl.Z(744370694)
                        appName = StringResources.get(R.string.platform__myk__auth__main__autologin_app_kisa_name, composerImpl)
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.Z(744370588)
                    appName = StringResources.get(R.string.platform__myk__auth__main__autologin_app_whocalls_name, composerImpl)
                    composerImpl.q(false)
                }
            } else {
                composerImpl.Z(744370483)
                appName = StringResources.get(R.string.platform__myk__auth__main__autologin_app_kpm_name, composerImpl)
                composerImpl.q(false)
            }
            composerImpl.q(false)
            // Branch order decides the text. With an email and alreadyRegistered,
            // productRegisteredEmailText wins even if showVpnDisclaimer is true. With an email,
            // not registered and VPN on, the result is productVpnEmailText. With no email and VPN
            // on, it is plain productVpnText.
            if (email != null && alreadyRegistered) {
                composerImpl.Z(-232574374)
                val richTextMarker = RichText.companionMarker
                // The formatted string goes to fromHtml with null for both styles and listener,
                // unlike the agreement caption, which passes both.
                bodyText = HtmlParsing.fromHtml(
                    StringResources.format(
                        (composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).productRegisteredEmailText,
                        arrayOf<Any?>(email),
                        composer
                    ),
                    null,
                    null
                )
                composerImpl.q(false)
            } else if (email != null && showVpnDisclaimer) {
                composerImpl.Z(-232574091)
                val richTextMarker = RichText.companionMarker
                bodyText = HtmlParsing.fromHtml(
                    StringResources.format(
                        (composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).productVpnEmailText,
                        arrayOf<Any?>(email),
                        composer
                    ),
                    null,
                    null
                )
                composerImpl.q(false)
            } else if (email != null) {
                composerImpl.Z(-232573824)
                val richTextMarker = RichText.companionMarker
                // Only this branch uses appName, passing it ahead of email as the format
                // arguments.
                bodyText = HtmlParsing.fromHtml(
                    StringResources.format(
                        (composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).productEmailText,
                        arrayOf<Any?>(appName, email),
                        composer
                    ),
                    null,
                    null
                )
                composerImpl.q(false)
            } else if (showVpnDisclaimer) {
                composerImpl.Z(-232573409)
                // Without an email, product texts are plain strings wrapped by RichTextBuilder,
                // with no HTML parsing.
                val builder = RichTextBuilder()
                builder.append(StringResources.get((composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).productVpnText, composer))
                bodyText = builder.build()
                composerImpl.q(false)
            } else {
                composerImpl.Z(-232573222)
                val builder = RichTextBuilder()
                builder.append(StringResources.get((composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).productText, composer))
                bodyText = builder.build()
                composerImpl.q(false)
            }
            composerImpl.q(false)
        } else {
            // The account branch is the last accepted type; any other AutoLoginType throws here,
            // as it did for the title.
            if (autoLoginType !is AccountAutoLogin) {
                throw ComposeHelpers.endGroupWithError(composerImpl, -232585120, false)
            }
            composerImpl.Z(-232572987)
            val builder = RichTextBuilder()
            builder.append(StringResources.get((composerImpl.k(CommonLocals.LocalStrings) as AuthStrings).accountText, composer))
            bodyText = builder.build()
            composerImpl.q(false)
        }
        val textModifier: UiModifier = androidx.compose.ui.platform.e.k(
            "quick_sign_in_text",
            androidx.compose.foundation.layout.a.x(emptyModifier, 0.0f, 8f, 0.0f, 0.0f, 13)
                .then(HorizontalAlignElement(centerAlignment))
        )
        // Colours come from ThemeKt.LocalColors here, read in their own Z/q pair, rather than
        // through ThemeValues.colors.
        composerImpl.Z(-703116517)
        val colors = composerImpl.k(ThemeKt.LocalColors) as AppColors
        composerImpl.q(false)
        val textColor = colors.text
        composerImpl.Z(-1152023942)
        val bodyTypography = composerImpl.k(typographyLocal) as AppTypography
        composerImpl.q(false)
        val bodyStyle: TextStyleSpec = bodyTypography.body
        // The body is drawn with TextAlignment(3), the theme text colour and the body typography,
        // tagged "quick_sign_in_text".
        t3.c(bodyText, textModifier, textColor, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null,
            bodyStyle, composer, 0, 0, 130552)
        // This single q(true) follows the icon, title and body, closing out the column content.
        composerImpl.q(true)
    }
}
