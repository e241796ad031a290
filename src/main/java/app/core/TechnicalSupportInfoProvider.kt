package app.core

/** The wizard configuration's source of the technical support's address and subject. */
typealias TechnicalSupportInfoProvider = () -> TechnicalSupportInfo
