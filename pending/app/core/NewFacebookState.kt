package app.core

/**
 * Action event carrying a new FacebookAuthState value as its only property.
 */
internal data class NewFacebookState(val state: FacebookAuthState) : ActionEvent
