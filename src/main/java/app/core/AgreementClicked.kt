package app.core

/** The agreements' link was tapped. */
data object AgreementClicked : DialogEvent3
