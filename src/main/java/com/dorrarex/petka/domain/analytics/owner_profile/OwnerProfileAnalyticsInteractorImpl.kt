/*
 * Turns owner-profile taps and contact-info edits into analytics events sent through analyticsApi.
 * Each tap handler sends one fixed event with no parameters. trackContactInfoChanges compares the
 * new contact info with the previous one field by field and sends a filled or changed event per
 * field, tagged with the source. trackContactInfoSubmitted sends one summary event that lists
 * which contact channels are present. The class keeps no state, so the methods can be called in
 * any order.
 */
package com.dorrarex.petka.domain.analytics.owner_profile

import androidx.core.os.bundleOf
import app.core.AnalyticsApi
import app.core.AnalyticsEvent
import app.core.GeneralAnalyticsInteractor
import app.core.OwnerContactInfo
import app.core.OwnerProfileAnalyticsInteractor

/**
 * Members of GeneralAnalyticsInteractor that are not overridden here are forwarded to
 * generalAnalyticsInteractor through Kotlin delegation.
 */
class OwnerProfileAnalyticsInteractorImpl(
    private val analyticsApi: AnalyticsApi,
    private val generalAnalyticsInteractor: GeneralAnalyticsInteractor,
) : OwnerProfileAnalyticsInteractor,
    GeneralAnalyticsInteractor by generalAnalyticsInteractor {

    override fun trackAboutTap() {
        analyticsApi.trackEvent(GeneralEvents.profile_about_tap)
    }

    override fun trackEditTap() {
        analyticsApi.trackEvent(GeneralEvents.owner_profile_edit_tap)
    }

    override fun trackContactInfoTap() {
        analyticsApi.trackEvent(GeneralEvents.profile_contact_info_tap)
    }

    /**
     * These are the tap events, each sent without parameters by its matching track method.
     */
    private enum class GeneralEvents : AnalyticsEvent {
        profile_contact_info_tap,
        profile_about_tap,
        owner_profile_edit_tap,
        profile_myk_details_tap,
        profile_myk_delete_account,
    }

    override fun trackMykDetailsTap() {
        analyticsApi.trackEvent(GeneralEvents.profile_myk_details_tap)
    }

    override fun trackDeleteAccountTap() {
        analyticsApi.trackEvent(GeneralEvents.profile_myk_delete_account)
    }


    /**
     * Отправляет события создания и обновления данных, принимая по одному экземпляру данных
     */
    override fun trackContactInfoChanges(
        ownerContactInfo: OwnerContactInfo,
        previousOwnerContactInfo: OwnerContactInfo?,
        source: OwnerContactInfoAnalyticsSource,
    ) {
        // One bundle holds the source name, for example "lost_mode", and is attached to every
        // per-field event of this call.
        val params = bundleOf(
            "source" to source.analyticsSourceName,
        )

        // A field counts as filled when it now has text and was null, blank or absent (no previous
        // info); otherwise any difference counts as changed, including clearing a value. Example:
        // "Ann" to "Anna" gives name_changed, null to "Anna" gives name_filled, and equal values
        // give nothing.
        if (ownerContactInfo.name.isNullOrBlank().not() && previousOwnerContactInfo?.name.isNullOrBlank()) {
            analyticsApi.trackEvent(CreationEvents.owner_profile_name_filled, params)
        } else if (ownerContactInfo.name != previousOwnerContactInfo?.name) {
            analyticsApi.trackEvent(UpdateEvents.owner_profile_name_changed, params)
        }

        // The same rule applies to the phone number. Each of the four fields is checked on its
        // own, so one call can send up to four events.
        if (ownerContactInfo.phoneNumber.isNullOrBlank().not() && previousOwnerContactInfo?.phoneNumber.isNullOrBlank()) {
            analyticsApi.trackEvent(CreationEvents.owner_profile_phone_number_filled, params)
        } else if (ownerContactInfo.phoneNumber != previousOwnerContactInfo?.phoneNumber) {
            analyticsApi.trackEvent(UpdateEvents.owner_profile_phone_number_changed, params)
        }

        if (ownerContactInfo.whatsAppNumber.isNullOrBlank().not() && previousOwnerContactInfo?.whatsAppNumber.isNullOrBlank()) {
            analyticsApi.trackEvent(CreationEvents.owner_profile_whatsapp_filled, params)
        } else if (ownerContactInfo.whatsAppNumber != previousOwnerContactInfo?.whatsAppNumber) {
            analyticsApi.trackEvent(UpdateEvents.owner_profile_whatsapp_changed, params)
        }

        if (ownerContactInfo.telegramTag.isNullOrBlank().not() && previousOwnerContactInfo?.telegramTag.isNullOrBlank()) {
            analyticsApi.trackEvent(CreationEvents.owner_profile_telegram_filled, params)
        } else if (ownerContactInfo.telegramTag != previousOwnerContactInfo?.telegramTag) {
            analyticsApi.trackEvent(UpdateEvents.owner_profile_telegram_changed, params)
        }
    }

    /**
     * Отправляет событие информации о владельце в зависимости от контекста передачи (lost mode или профиль владельца)
     */
    override fun trackContactInfoSubmitted(
        ownerContactInfo: OwnerContactInfo,
        previousOwnerContactInfo: OwnerContactInfo?,
        source: OwnerContactInfoAnalyticsSource,
    ) {
        // Only OWNER_PROFILE sends an event; LOST_MODE falls into the empty branch.
        when (source) {
            OwnerContactInfoAnalyticsSource.OWNER_PROFILE -> {
                // Channels are added in a fixed order: phone, telegram, whatsapp. For example, a
                // phone and a WhatsApp number give contact_type "phone,whatsapp".
                val contactTypes = mutableListOf<String>()
                if (ownerContactInfo.phoneNumber.isNullOrBlank().not()) contactTypes += "phone"
                if (ownerContactInfo.telegramTag.isNullOrBlank().not()) contactTypes += "telegram"
                if (ownerContactInfo.whatsAppNumber.isNullOrBlank().not()) contactTypes += "whatsapp"
                val contactType = contactTypes.joinToString(",")
                // Filled or changed depends only on whether a previous record exists, not on the
                // field values. Unlike the per-field events, this event carries no source
                // parameter.
                if (previousOwnerContactInfo == null) {
                    analyticsApi.trackEvent(
                        CreationEvents.owner_profile_information_filled,
                        bundleOf("contact_type" to contactType),
                    )
                } else {
                    analyticsApi.trackEvent(
                        UpdateEvents.owner_profile_information_changed,
                        bundleOf("contact_type" to contactType),
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * These events mark a first value; each per-field one pairs with an entry in UpdateEvents.
     */
    private enum class CreationEvents : AnalyticsEvent {
        owner_profile_name_filled,
        owner_profile_phone_number_filled,
        owner_profile_whatsapp_filled,
        owner_profile_telegram_filled,
        owner_profile_information_filled,
    }

    /**
     * These events mark edits to a value that was already known.
     */
    private enum class UpdateEvents : AnalyticsEvent {
        owner_profile_name_changed,
        owner_profile_phone_number_changed,
        owner_profile_whatsapp_changed,
        owner_profile_telegram_changed,
        owner_profile_information_changed,
    }
}
