package app.core

/** The region line of the SSO sign-up screen was tapped. */
data object SelectRegionClicked : SignUpIntent
