package app.core

/** A card of the legal documents list. */
interface LegalItem : InformationItem
