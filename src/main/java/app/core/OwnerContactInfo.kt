package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The owner's contacts shown on a lost pet's card: a name and the ways to reach them.
 */
@Serializable
@SerialName("com.dorrarex.petka.domain.models.OwnerContactInfo")
data class OwnerContactInfo(
    val name: String? = null,
    val phoneNumber: String? = null,
    val whatsAppNumber: String? = null,
    val telegramTag: String? = null,
)
