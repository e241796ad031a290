/*
 * Shows the agreement document inside a box. The document is an HTML raw resource, and a purpose
 * statement is spliced in right after its opening body tag. The producer block passed to r0.i
 * builds that text, and the resulting observable's value feeds AgreementText. The Context and the
 * r.a Boolean are read from composition locals before the block is built, and both branches of the
 * block use readAgreement.
 */
package com.dorrarex.platform.components.myk.auth.agreement.ui

import android.content.Context
import android.content.res.Resources

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.r0
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.r

import app.core.BoxScope2
import app.core.Coroutines
import app.core.DispatcherSet
import app.core.ModifierCompanion
import app.core.ObservableValue
import app.core.ValueProducerScope
import app.core.ValueUtils
import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.auth.presentation.R

internal class InnerAgreementContentLambda(
    private val agreementPurpose: AgreementPurpose,
    private val agreementRawResId: Int,
    private val onLinkClick: Function1<String, Unit>,
) : Function3<BoxScope2, d, Int, Unit> {
    override operator fun invoke(it: BoxScope2, composer: d, changed: Int) {
        // Only if the changed bits masked by 0xe are zero is g(it) consulted: 4 is added when it
        // returns true, otherwise 2.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as e).g(it)) 4 else 2)
        } else {
            changed
        }

        // When dirty masked by 0x5b equals 0x12 and y() is true, S() is called and nothing below
        // runs.
        if ((dirty and 0x5b) == 0x12) {
            val skippingComposer = composer as e
            if (skippingComposer.y()) {
                skippingComposer.S()
                return
            }
        }

        val paddedModifier = androidx.compose.foundation.layout.a.s(ModifierCompanion.INSTANCE, it)
        val purpose: AgreementPurpose = agreementPurpose
        val rawResId: Int = agreementRawResId
        val composerImpl = composer as e
        composerImpl.Z(-947492829)
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        val resources: Resources = context.resources
        // This Boolean selects whether the resource is read inline or inside
        // Coroutines.withContext.
        val isInspectionMode = composerImpl.k(r.a) as Boolean

        val observableValue: ObservableValue<String> = r0.i(
            "",
            purpose,
            rawResId,
            { producer: ValueProducerScope<String> ->
                // Preview rendering reads the resource directly; otherwise it is read off the main thread.
                val text: String = if (isInspectionMode) {
                    resources.readAgreement(rawResId)
                } else {
                    Coroutines.withContext(
                        DispatcherSet.INSTANCE
                    ) { resources.readAgreement(rawResId) }
                }

                // For example, Main yields only the main-purpose string, while Both concatenates
                // the license-restriction string first and the main one second.
                val purpose_string: String = when (purpose) {
                    AgreementPurpose.LicenseRestriction -> context
                        .getString(R.string.platform__myk__auth__agreement__statement_license_restriction_purpose)

                    AgreementPurpose.Main -> context
                        .getString(R.string.platform__myk__auth__agreement__statement_main_purpose)

                    AgreementPurpose.Both -> ValueUtils.concatStrings(
                        context.getString(R.string.platform__myk__auth__agreement__statement_license_restriction_purpose),
                        context.getString(R.string.platform__myk__auth__agreement__statement_main_purpose)
                    )
                }

                // The search ignores case, so <BODY> also matches. A document without the tag
                // makes the producer throw IllegalArgumentException.
                var startBodyTag = text.indexOf("<body>", 0, true)
                if (startBodyTag < 0) {
                    throw IllegalArgumentException("Agreement document should be html with <body> tag")
                }
                // Skipping the tag's six characters moves the insertion point just past '>'; for
                // example, a tag found at index 40 gives insertion index 46.
                startBodyTag += "<body>".length

                // The purpose text is placed between the head part and the rest of the document,
                // so it becomes the first content of the body.
                producer.value =
                    text.substring(0, startBodyTag) + purpose_string + text.substring(startBodyTag, text.length)
            },
            composerImpl,
            0x1006
        )
        composerImpl.q(false)
        // Both flag arguments are zero, and the observable's current value is passed as the
        // content text.
        AgreementText(
            0,
            0,
            composer,
            paddedModifier,
            observableValue.value,
            onLinkClick
        )
    }
}

/**
 * Reads the whole raw resource as UTF-8 text (the Kotlin default for bufferedReader) and closes
 * the stream even if reading throws.
 */
private fun Resources.readAgreement(rawResId: Int): String =
    openRawResource(rawResId).bufferedReader().use { it.readText() }
