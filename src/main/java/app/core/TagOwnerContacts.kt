package app.core

/** A tag owner's message (the salutation) and contacts, as the lost pet's card and the local search show them. */
typealias TagOwnerContacts = OwnerContactInfo
