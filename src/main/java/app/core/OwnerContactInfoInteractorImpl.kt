package app.core

import com.dorrarex.petka.data.owner_info.OwnerContactInfoRepositoryImpl
import com.dorrarex.petka.data.prefs.UserDataPreferencesImpl
import kotlinx.coroutines.flow.Flow

/**
 * The owner's contacts over their repository, and the rules the screens share: when the contacts
 * are filled enough for a lost pet's card, and the form's numbers without the country code.
 */
class OwnerContactInfoInteractorImpl(
    val repository: OwnerContactInfoRepository,
) : OwnerContactInfoInteractor by repository {

    /**
     * The stored contacts as they change. The repository must be OwnerContactInfoRepositoryImpl
     * over UserDataPreferencesImpl, or the casts throw ClassCastException.
     */
    fun observeOwnerContactInfo(): Flow<OwnerContactInfo?> =
        ((repository as OwnerContactInfoRepositoryImpl).userDataPreferences as UserDataPreferencesImpl).ownerContactInfoFlow

    fun isNecessaryOwnerContactInfoFilled(ownerContactInfo: OwnerContactInfo?): Boolean = isFilled(ownerContactInfo)

    fun withoutCountryCode(ownerContactInfo: OwnerContactInfo?): OwnerContactInfo? = toFormContactInfo(ownerContactInfo)

    companion object {
        /** The code the form puts before the numbers it is typed (10 digits). */
        const val COUNTRY_CODE = "+7"

        /** A name and at least one way to reach the owner, as the creation form requires. */
        fun isFilled(ownerContactInfo: OwnerContactInfo?): Boolean =
            ownerContactInfo != null && !ownerContactInfo.name.isNullOrBlank() && (
                !ownerContactInfo.phoneNumber.isNullOrBlank() ||
                    !ownerContactInfo.whatsAppNumber.isNullOrBlank() ||
                    !ownerContactInfo.telegramTag.isNullOrBlank()
                )

        /** The contacts as the form shows them: numbers without the country code. */
        fun toFormContactInfo(ownerContactInfo: OwnerContactInfo?): OwnerContactInfo? = ownerContactInfo?.copy(
            phoneNumber = ownerContactInfo.phoneNumber?.removePrefix(COUNTRY_CODE),
            whatsAppNumber = ownerContactInfo.whatsAppNumber?.removePrefix(COUNTRY_CODE),
        )
    }
}
