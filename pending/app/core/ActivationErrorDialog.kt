package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import kotlinx.serialization.Serializable

/**
 * Диалог ошибки активационного кода
 *
 * @property activationCode MYK активационный код
 * @property signedBinding Подключенный аккаунт.
 * @property resultCode Код ошибки
 */
@Serializable
internal data class ActivationErrorDialog(
	val activationCode: String,
	val signedBinding: String,
	val resultCode: LicenseResultCode?,
) : DialogConfig
