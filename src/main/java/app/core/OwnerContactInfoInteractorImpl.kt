package app.core

/** The owner's contacts for the screens and the app's data refresh: its repository's. */
class OwnerContactInfoInteractorImpl(
    val repository: OwnerContactInfoRepository,
) : OwnerContactInfoInteractor by repository
