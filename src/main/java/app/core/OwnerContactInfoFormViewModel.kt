package app.core

import kotlinx.coroutines.flow.StateFlow

/**
 * The owner's contact info form (creation and editing): each field's state and handler, the
 * phones' checks, and the save with its progress and result.
 */
interface OwnerContactInfoFormViewModel {
    val ownerName: StateFlow<String?>
    val mobilePhoneNumber: StateFlow<String?>
    val isMobilePhoneNumberValid: StateFlow<Boolean>
    val whatsAppPhoneNumber: StateFlow<String?>
    val isWhatsAppPhoneNumberValid: StateFlow<Boolean>
    val telegramTag: StateFlow<String?>
    val isFormValid: StateFlow<Boolean>
    val isOwnerContactInfoChanged: StateFlow<Boolean>
    val isSaving: StateFlow<Boolean>
    val saveResult: StateFlow<CreateOrUpdateResult?>
    val isSavedSuccessfully: StateFlow<Boolean>

    fun onChangeOwnerName(name: String)
    fun onChangeMobilePhoneNumber(phoneNumber: String)
    fun validateMobilePhoneNumber()
    fun onChangeWhatsAppPhoneNumber(phoneNumber: String)
    fun validateWhatsAppPhoneNumber()
    fun onChangeTelegramTag(tag: String)
    fun save()
    fun cancelSaving()
    fun retrySaving()
}
