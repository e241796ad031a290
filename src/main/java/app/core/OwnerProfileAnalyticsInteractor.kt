/*
 * Profile analytics: one call per tapped profile item, plus two contact-info calls that take the
 * new contacts, the previous ones (which may be null) and the form's source.
 */
package app.core

import com.dorrarex.petka.domain.analytics.owner_profile.OwnerContactInfoAnalyticsSource

/**
 * Analytics of the owner's profile and contact info form, with the app-wide events.
 */
interface OwnerProfileAnalyticsInteractor : GeneralAnalyticsInteractor {
    fun trackAboutTap()

    fun trackEditTap()

    fun trackContactInfoTap()

    fun trackMykDetailsTap()

    fun trackDeleteAccountTap()

    /**
     * Changes and submission are separate events, but both take the same three arguments.
     */
    fun trackContactInfoChanges(
        ownerContactInfo: OwnerContactInfo,
        previousOwnerContactInfo: OwnerContactInfo?,
        source: OwnerContactInfoAnalyticsSource,
    )

    fun trackContactInfoSubmitted(
        ownerContactInfo: OwnerContactInfo,
        previousOwnerContactInfo: OwnerContactInfo?,
        source: OwnerContactInfoAnalyticsSource,
    )
}
