package app.core

/**
 * The sign-in wizard's link warning dialog component factory, as its DI type token (MykAgreementLinkWarningDialogTypeToken) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface LinkWarningDialogComponentFactory
