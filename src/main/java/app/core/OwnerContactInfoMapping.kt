/*
 * Maps the owner's contacts to and from the API's shape: the name becomes the salutation, and each
 * non-null number or tag becomes a typed ContactData entry.
 */
package app.core

// The owner's contacts as the pets API keeps them: a salutation and typed contacts.

private const val CONTACT_PHONE = "phone"
private const val CONTACT_WHATSAPP = "whatsapp"
private const val CONTACT_TELEGRAM = "telegram"

fun OwnerContactInfo.toRequest(): OwnerContactInfoRequest =
    OwnerContactInfoRequest(
        salutation = name,
        contacts = listOfNotNull(
            phoneNumber?.let { ContactData(CONTACT_PHONE, it) },
            whatsAppNumber?.let { ContactData(CONTACT_WHATSAPP, it) },
            telegramTag?.let { ContactData(CONTACT_TELEGRAM, it) },
        ),
    )

/**
 * Only the first contact of each type is used, so later duplicates are dropped; a null or empty
 * list leaves all three fields null.
 */
fun OwnerContactInfoResponse.toOwnerContactInfo(): OwnerContactInfo =
    OwnerContactInfo(
        name = salutation,
        phoneNumber = contacts?.firstOrNull { it.type == CONTACT_PHONE }?.contactInfo,
        whatsAppNumber = contacts?.firstOrNull { it.type == CONTACT_WHATSAPP }?.contactInfo,
        telegramTag = contacts?.firstOrNull { it.type == CONTACT_TELEGRAM }?.contactInfo,
    )
