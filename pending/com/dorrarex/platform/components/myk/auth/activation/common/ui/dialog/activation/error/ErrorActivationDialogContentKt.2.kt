/*
 * Shows the dialog for a failed licensing activation. ErrorActivationDialogContent casts its
 * component to a renderer, reads the result code and builds an ActivationErrorUi whose style picks
 * the presentation. A machine-time mismatch gets a bottom sheet with a help link and two formatted
 * times. Any other non-null code gets an alert whose buttons come from a per-code action list. A
 * null code falls through to an activate-later dialog. User choices go back to the component
 * through onDismiss, onAction and onActivateLater.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import com.dorrarex.platform.components.myk.auth.activation.autoactivation.component.ErrorActivationDialogRenderer
import com.dorrarex.platform.components.myk.auth.common.MykStringsHolder
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.widgets.bottomsheets.KBottomSheet
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.KAlertDialog
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.Clock
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern
import app.core.ActivationErrorUi
import app.core.ErrorActionItem
import app.core.ErrorActivationComponent
import app.core.cancelAction
import app.core.errorMessageRes
import app.core.laterAction
import app.core.retryAction
import app.core.supportAction

@Composable
public fun ActivateLaterDialog(text: String, onDismiss: () -> Unit, onActivateLater: () -> Unit) {
    // The button label is read from the current localized strings, so it follows
    // MykStringsHolder.LocalStrings.
    val confirmText = stringResource(MykStringsHolder.LocalStrings.current.activateLaterButton)
    // Only the message and one button label are given. The empty lambda and the wrapped
    // onActivateLater sit where AutoActivateAlertDialog puts its secondary and primary callbacks.
    KAlertDialog(
        null,
        text,
        null,
        null,
        null,
        confirmText,
        onDismiss,
        {},
        { onActivateLater() }
    )
}

@Composable
public fun AutoActivateAlertDialog(
    title: String,
    text: String,
    onDismiss: () -> Unit,
    onAction: (ErrorActionItem?) -> Unit,
    actions: ImmutableList<ErrorActionItem>
) {
    // The last action is the primary button, the ones before it fill the remaining buttons.
    val reversed = actions.reversed()
    // first() throws on an empty list, so callers must pass at least one action; every list built
    // in ErrorActivationDialogContent has one or more. Example: [retry, cancel] reversed is
    // [cancel, retry], so cancel is primary and retry secondary.
    val primary = reversed.first()
    // getOrNull leaves a button slot null when there are fewer than two or three actions, and a
    // fourth or later action is never shown.
    val secondary = reversed.getOrNull(1)
    val tertiary = reversed.getOrNull(2)
    // A label is resolved only for an existing action, so an absent button gets a null text.
    val secondaryText = secondary?.let { stringResource(it.labelRes) }
    val tertiaryText = tertiary?.let { stringResource(it.labelRes) }
    val primaryText = stringResource(primary.labelRes)
    // A callback for an absent slot passes null to onAction.
    KAlertDialog(
        title,
        text,
        secondaryText,
        tertiaryText,
        null,
        primaryText,
        onDismiss,
        { onAction(secondary) },
        { onAction(primary) },
        { onAction(tertiary) }
    )
}

@OptIn(FormatStringsInDatetimeFormats::class)
@Composable
public fun ErrorActivationDialogContent(component: ErrorActivationComponent) {
    // Throws ClassCastException if the component does not also implement
    // ErrorActivationDialogRenderer.
    val renderer = component as ErrorActivationDialogRenderer
    // Success throws IllegalStateException here, while a null code passes and later yields the
    // activate-later dialog.
    check(renderer.licenseResultCode != LicenseResultCode.Success) { "Unhandled activation success" }
    val error = renderer.licenseResultCode
    val errorUi: ActivationErrorUi? = if (error == null) {
        null
    } else if (error == LicenseResultCode.MachineTimeIsNotSynchronized) {
        val style = ActivationErrorUiProvider.Style.BottomSheet
        val titleRes = if (error == LicenseResultCode.MachineTimeIsNotSynchronized) {
            MykStringsHolder.LocalStrings.current.timeNotSyncTitle
        } else {
            MykStringsHolder.LocalStrings.current.activationErrorTitle
        }
        // This message is later filled with two time arguments in the bottom-sheet branch.
        val messageRes = errorMessageRes(error)
        val actions = if (error == LicenseResultCode.MachineTimeIsNotSynchronized) {
            listOf(laterAction(), cancelAction())
        } else {
            listOf(cancelAction())
        }
        // The bottom sheet uses only the first link action, as the underlined help link.
        val linkActions = if (error == LicenseResultCode.MachineTimeIsNotSynchronized) {
            listOf(
                ErrorActionItem(
                    ErrorActivationAction.HelpTimeNotSync,
                    MykStringsHolder.LocalStrings.current.helpTimeNotSyncButton
                )
            )
        } else {
            emptyList()
        }
        ActivationErrorUi(style, titleRes, messageRes, linkActions, actions)
    } else {
        val style = ActivationErrorUiProvider.Style.Alert
        val titleRes = MykStringsHolder.LocalStrings.current.activationErrorTitle
        val messageRes = errorMessageRes(error)
        // Order matters: AutoActivateAlertDialog makes the last item primary. Example:
        // InternalServerError gives [retry, later, close], so close is primary, later secondary
        // and retry tertiary.
        val actions = when (error) {
            LicenseResultCode.InvalidRequest,
            LicenseResultCode.InvalidActivationCodeFormat,
            LicenseResultCode.OldActivationCodeFormat,
            LicenseResultCode.ActivationCodeIsNotFound,
            LicenseResultCode.DisTokenDigitalSignatureIsInvalid,
            LicenseResultCode.UserBindingTokenIsExpired ->
                listOf(retryAction(), cancelAction())

            LicenseResultCode.ActivationCodeIsBlocked,
            LicenseResultCode.ActivationCountLimitIsReached,
            LicenseResultCode.UserDataValidationFailed ->
                listOf(retryAction(), supportAction())

            LicenseResultCode.InvalidActivationRegion,
            LicenseResultCode.InvalidApplicationVersion,
            LicenseResultCode.LicenseExpired,
            LicenseResultCode.SubscriptionExpired,
            LicenseResultCode.InvalidApplicationId,
            LicenseResultCode.TrialLicenseAlreadyActivated ->
                listOf(supportAction(), cancelAction())

            LicenseResultCode.InvalidApplicationLocalization,
            LicenseResultCode.UserDataGatheringIsRequired,
            LicenseResultCode.ApplicationIsNotRegisteredInMyk ->
                listOf(cancelAction())

            LicenseResultCode.WrongUserAccount ->
                listOf(supportAction(), laterAction())

            LicenseResultCode.DevicesLimitIsReached ->
                listOf(
                    ErrorActionItem(
                        ErrorActivationAction.GoToMyK,
                        MykStringsHolder.LocalStrings.current.goToMykButton
                    ),
                    cancelAction()
                )

            LicenseResultCode.UserBindingIsMissing ->
                listOf(
                    ErrorActionItem(
                        ErrorActivationAction.Authorization,
                        MykStringsHolder.LocalStrings.current.authorizationButton
                    )
                )

            LicenseResultCode.UserBindingSignatureIsInvalid ->
                listOf(retryAction(), supportAction(), cancelAction())

            LicenseResultCode.UserBindingTokenTimeOfIssueIsInvalid ->
                listOf(retryAction(), supportAction(), laterAction())

            LicenseResultCode.InternalServerError,
            LicenseResultCode.ServiceIsUnderMaintenance ->
                listOf(
                    retryAction(),
                    laterAction(),
                    ErrorActionItem(
                        ErrorActivationAction.Close,
                        MykStringsHolder.LocalStrings.current.closeButton
                    )
                )

            else -> listOf(cancelAction())
        }
        // Alerts carry no link actions; only the bottom sheet renders them.
        ActivationErrorUi(style, titleRes, messageRes, emptyList(), actions)
    }
    // The domain info supplies the name substituted into alert messages and the time shown in the
    // bottom sheet.
    val kpcDomainInfo = renderer.kpcDomainInfo
    // A null errorUi gives a null style and lands in the else branch.
    when (errorUi?.style) {
        ActivationErrorUiProvider.Style.Alert -> {
            // errorUi cannot be null here, because a non-null style comes only from a non-null
            // errorUi.
            val ui = errorUi!!
            // Every literal "{{KPC_name}}" in the message is replaced by the resolved kpcName
            // string.
            AutoActivateAlertDialog(
                stringResource(ui.titleRes),
                stringResource(ui.messageRes).replace(
                    "{{KPC_name}}",
                    stringResource(kpcDomainInfo.kpcName.res)
                ),
                { component.onDismiss() },
                { component.onAction(it) },
                ui.actions.toImmutableList()
            )
        }

        ActivationErrorUiProvider.Style.BottomSheet -> {
            val ui = errorUi!!
            // The pattern comes from localized strings, so both times follow the format those
            // resources define.
            val pattern = stringResource(MykStringsHolder.LocalStrings.current.dateTimeFormat)
            val formatter = DateTimeComponents.Format { byUnicodePattern(pattern) }
            // The message shows the provided time next to the current UTC time.
            val kpcTime = kpcDomainInfo.timeProvider().format(formatter)
            // The same formatter is used for both values, so the two times read in one layout.
            val currentTime = Clock.System.now().format(formatter)
            // The message resource takes kpcTime as its first format argument and currentTime as
            // its second.
            IncorrectTimeBottomSheetDialog(
                stringResource(ui.titleRes),
                stringResource(ui.messageRes, kpcTime, currentTime),
                ui.linkActions.firstOrNull(),
                { component.onDismiss() },
                { component.onAction(it) }
            )
        }

        else -> {
            // Every non-null code builds an errorUi with a style, so only a null code reaches here
            // and the argument is always -1.
            ActivateLaterDialog(
                stringResource(
                    MykStringsHolder.LocalStrings.current.activateLaterMessage,
                    error?.code ?: -1
                ),
                { component.onDismiss() },
                { component.onActivateLater() }
            )
        }
    }
}

@Composable
public fun IncorrectTimeBottomSheetDialog(
    title: String,
    message: String,
    linkAction: ErrorActionItem?,
    onDismiss: () -> Unit,
    onAction: (ErrorActionItem?) -> Unit
) {
    // The title and linked message form the sheet's content, and dismissal goes to onDismiss.
    KBottomSheet(null, false, false, onDismiss) {
        Text(text = title)
        // linkAction may be null, in which case the placeholder becomes an empty span.
        TextLink(text = message, action = linkAction, onAction = onAction)
    }
}

@Composable
public fun TextLink(
    text: String,
    action: ErrorActionItem?,
    onAction: (ErrorActionItem?) -> Unit,
    modifier: Modifier = Modifier,
    linkPlaceholder: String = "{@link}"
) {
    // Every placeholder in the text is replaced with the underlined label of the action.
    val parts = text.split(linkPlaceholder)
    // Example: "Check {@link} now" splits into ["Check ", " now"], so one link goes between them.
    // Text without the placeholder stays one part with no link.
    val annotatedText = buildAnnotatedString {
        parts.forEachIndexed { index, part ->
            append(part)
            // A link is inserted only between parts, never after the last one.
            if (index < parts.size - 1) {
                // The "URL" annotation with an empty value is opened here and closed by pop(),
                // wrapping the styled label.
                pushStringAnnotation(tag = "URL", annotation = "")
                withStyle(
                    SpanStyle(
                        color = LocalContentColor.current,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    // With no action, the span is empty and the placeholder simply disappears.
                    if (action != null) {
                        append(stringResource(action.labelRes))
                    }
                }
                pop()
            }
        }
    }
    val textStyle = LocalUiKitTypography.current.body
    // remember keeps one interaction source across recompositions, and indication = null shows no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The click handler covers the whole text, not only the underlined span, and passes the action
    // even when it is null.
    Text(
        text = annotatedText,
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onAction(action) }
        ),
        style = textStyle
    )
}
