package app.core

/** Partner information the KSN statistics can be given (none by this app). */
class AdditionalInfo
