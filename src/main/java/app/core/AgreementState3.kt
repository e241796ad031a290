package app.core

/**
 * One agreement's version as the app knows it: the hash of its text and the text's size. The app
 * ships the current version of each agreement (CurrentAgreementsInfoRepositoryImpl reads it), and
 * keeps the version the user accepted (AppPreferences2's accepted agreements); the two are equal
 * when the user accepted the current text.
 */
data class AgreementState3(
    val contentHashcode: Int,
    val fileSize: Int,
)
