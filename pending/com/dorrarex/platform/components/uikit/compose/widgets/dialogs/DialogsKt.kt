/*
 * Builds the auth UI kit's dialogs on top of Material 3. The generic alert dialog turns nullable
 * title, message, icon and button labels into AlertDialog slots. It puts the neutral, negative and
 * positive buttons together in the confirm slot, where AdaptiveButtonsLayout arranges them.
 * AuthErrorDialog resolves an AuthErrorDialogType's string resource ids and passes them to that
 * alert dialog. AuthorizationDialog is a separate Dialog that shows a resource title above
 * optional caller content.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

/**
 * Only negativeButton is required, so at least one button always shows. A caption adds a neutral
 * link button, and positiveButton adds a primary one. Title and message accept any CharSequence
 * but render only when they are LinkText or String. Null, or any other type, leaves that slot
 * empty.
 */
@Composable
public fun KasperskyAlertDialog(
  title: CharSequence? = null,
  message: CharSequence? = null,
  positiveButton: String? = null,
  caption: String? = null,
  icon: Int? = null,
  negativeButton: String,
  onDismissRequest: () -> Unit,
  onPositiveButtonClicked: () -> Unit,
  onNegativeButtonClicked: () -> Unit,
  onNeutralButtonClicked: () -> Unit = {},
  properties: DialogProperties = DialogProperties(),
) {
  // All buttons go into confirmButton and dismissButton stays empty, so AdaptiveButtonsLayout
  // alone arranges them. listOfNotNull drops the absent entries, so the emitted order is neutral,
  // negative, positive. With both caption and positiveButton null, the list holds just the
  // negative button.
  AlertDialog(
    onDismissRequest = { onDismissRequest() },
    confirmButton = {
      AdaptiveButtonsLayout(
        buttons = listOfNotNull<@Composable () -> Unit>(
          caption?.let { neutralText ->
            @Composable {
              // This button fills the width offered by the layout, while the other two only get a
              // minimum width.
              MediumLinkButton(
                onClick = onNeutralButtonClicked,
                modifier = Modifier.fillMaxWidth(),
              ) {
                Text(
                  text = neutralText,
                  textAlign = TextAlign.Center,
                )
              }
            }
          },
          @Composable {
            // Both text buttons get a 112dp minimum width and a test tag, "negative" or
            // "positive", that UI tests can target.
            MinorButton(
              modifier = Modifier
                .sizeIn(minWidth = 112.dp)
                .testTag("negative"),
              onClick = onNegativeButtonClicked,
            ) {
              Text(
                text = negativeButton,
                textAlign = TextAlign.Center,
              )
            }
          },
          positiveButton?.let { positiveText ->
            @Composable {
              PrimaryButton(
                modifier = Modifier
                  .sizeIn(minWidth = 112.dp)
                  .testTag("positive"),
                onClick = onPositiveButtonClicked,
              ) {
                Text(
                  text = positiveText,
                  textAlign = TextAlign.Center,
                )
              }
            }
          },
        ),
      )
    },
    modifier = Modifier
      .testTag("alert_dialog_screen"),
    dismissButton = {},
    icon = {
      icon?.let {
        // The icon lambda is always passed, but it emits nothing when icon is null. A non-null
        // value must be a drawable resource id that painterResource can load.
        Icon(
          painter = painterResource(it),
          contentDescription = null,
          modifier = Modifier.size(24.dp),
          tint = LocalUiKitColors.current.textPrimary,
        )
      }
    },
    title = when (title) {
      is LinkText -> @Composable {
        // LinkText titles go through EnhancedTextWidget in bold with the kit's primary text
        // colour. Plain String titles use Text with the dialog's default styling.
        EnhancedTextWidget(
          linkText = title,
          fontWeight = FontWeight.Bold,
          color = LocalUiKitColors.current.textPrimary,
        )
      }
      is String -> @Composable { Text(text = title) }
      else -> null
    },
    text = when (message) {
      is LinkText -> @Composable {
        // Uses the same dispatch as the title, but without bold weight.
        EnhancedTextWidget(
          linkText = message,
          color = LocalUiKitColors.current.textPrimary,
        )
      }
      is String -> @Composable { Text(text = message) }
      else -> null
    },
    shape = RoundedCornerShape(8.dp),
    containerColor = LocalUiKitColors.current.backgroundComponent,
    properties = properties,
  )
}

/**
 * Emits each button lambda, in the collection's iteration order, as a child of one Layout. All
 * measuring and placing is delegated to AdaptiveButtonsMeasurePolicy, which receives spacing (8dp
 * by default).
 */
@Composable
public fun AdaptiveButtonsLayout(
  buttons: Collection<@Composable () -> Unit>,
  modifier: Modifier = Modifier,
  spacing: Dp = 8.dp,
) {
  // Keyed on spacing, so the policy object survives recomposition and is rebuilt only when spacing
  // changes.
  val measurePolicy = remember(spacing) {
    AdaptiveButtonsMeasurePolicy(spacing)
  }

  Layout(
    content = {
      for (button in buttons) {
        button()
      }
    },
    modifier = modifier,
    measurePolicy = measurePolicy,
  )
}

/**
 * Renders an AuthErrorDialogType through the alert dialog, turning each resource id into a string.
 * A null positiveButtonRes hides the primary button. Both buttons call onButtonClick with the same
 * dialogType, so the callback cannot tell which one was pressed. A dismiss request calls
 * onPositiveClick instead. No caption is passed, so there is never a neutral button.
 */
@Composable
public fun AuthErrorDialog(
  dialogType: AuthErrorDialogType,
  onButtonClick: (AuthErrorDialogType) -> Unit = {},
  onPositiveClick: () -> Unit = {},
) {
  KasperskyAlertDialog(
    title = stringResource(dialogType.titleRes),
    message = when (dialogType) {
      is GeneralErrorDialog -> {
        // Formats the message with the error code and applies string customization
        val resources = LocalContext.current.resources
        // Resources.getString(id, formatArgs) formats the message with errorCode as its only
        // argument. For example, errorCode 42 is substituted into the string's format placeholder.
        customizeString(resources.getString(dialogType.messageRes, dialogType.errorCode), resources)
      }
      else -> stringResource(dialogType.messageRes)
    },
    positiveButton = dialogType.positiveButtonRes?.let { stringResource(it) },
    negativeButton = stringResource(dialogType.negativeButtonRes),
    onDismissRequest = { onPositiveClick() },
    onPositiveButtonClicked = { onButtonClick(dialogType) },
    onNegativeButtonClicked = { onButtonClick(dialogType) },
  )
}

/**
 * Shows a modal rounded Surface with the string at authDialogType.title on top and optional caller
 * content below. The two parts sit 24dp apart inside 24dp padding.
 */
@Composable
public fun AuthorizationDialog(
  authDialogType: TitledResult,
  onDismissRequest: () -> Unit,
  content: (@Composable () -> Unit)? = null,
) {
  // The first two DialogProperties arguments turn off dismissal by back press and by tapping
  // outside, so neither gesture triggers onDismissRequest.
  Dialog(
    onDismissRequest = { onDismissRequest() },
    properties = DialogProperties(false, false, false),
    content = {
      Surface(
        shape = RoundedCornerShape(8.dp),
        color = LocalUiKitColors.current.backgroundComponent,
      ) {
        Column(
          modifier = Modifier.padding(24.dp),
          verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
          Text(text = stringResource(id = authDialogType.title))

          // When content is null only the title shows, and spacedBy adds no gap after it.
          content?.invoke()
        }
      }
    },
  )
}
