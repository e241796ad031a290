/*
 * Re-exports the wizard's dialog model types into app.core under the names the screens import.
 */
package app.core

/** The wizard's dialog types, under the names the screens import. */
typealias MykAuthDialogType = com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthDialogType
typealias MykAuthErrorDialogType = com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthErrorDialogType
typealias MykAuthErrorDialogTypeUnknown = com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthErrorDialogTypeUnknown
/**
 * A second name for the same type as MykAuthErrorDialogType.
 */
typealias AuthErrorDialogType = com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthErrorDialogType
