package app.core

// Results of the owner's contacts calls on the pets API.

/** Result of reading the owner's contacts from the server. */
sealed interface ErrorState

object OwnerContactInfoNoInternet : ErrorState

object OwnerContactInfoUnauthorized : ErrorState

object OwnerContactInfoUnknownError : ErrorState

typealias GetUnauthorized = OwnerContactInfoUnauthorized
typealias GetUnknownError = OwnerContactInfoUnknownError

/** Result of saving the owner's contacts. */
sealed interface CreateOrUpdateResult

object CreateOrUpdateSuccess : CreateOrUpdateResult

object CreateOrUpdateNoNetwork : CreateOrUpdateResult

object CreateOrUpdateUnauthorized : CreateOrUpdateResult

object CreateOrUpdateUnknownError : CreateOrUpdateResult

/** Result of deleting the owner's contacts. */
sealed interface DeleteResult

object DeleteSuccess : DeleteResult

object DeleteNoNetwork : DeleteResult

object DeleteUnauthorized : DeleteResult

object DeleteUnknownError : DeleteResult
