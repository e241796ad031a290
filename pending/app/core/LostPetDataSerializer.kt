package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Данные потерянного питомца
 *
 * @property petData Данные питомца
 * @property ownerContactInfo Контакты владельца
 */
@Serializable
@SerialName("com.dorrarex.petka.domain.lost_mode.LostPetData")
data class LostPetData(
	val petData: CreatedPetData,
	val ownerContactInfo: OwnerContactInfo?,
)
