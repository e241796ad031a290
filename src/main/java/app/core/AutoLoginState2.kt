package app.core

import com.dorrarex.platform.components.myk.auth.models.KlProduct

/**
 * Состояние автологина
 *
 * @param autoLoginType - Тип автологина
 * @param email - Емейл
 * @param showCloseButton - Показать кнопку закрытия
 * @param showVpnDisclaimer - Показать дисклеймер VPN
 * @param product - KL продукт
 * @param showAgreement - Показать соглашения
 * @param alreadyRegistered - Зарегистрирован
 */
data class AutoLoginState2(
    val autoLoginType: AutoLoginAction2,
    val email: String?,
    val showCloseButton: Boolean,
    val showVpnDisclaimer: Boolean,
    val product: KlProduct?,
    val showAgreement: Boolean,
    val alreadyRegistered: Boolean,
) {
    /**
     * Prints the type as State and lists all seven fields in constructor order, so the email
     * appears in the text whenever it is set.
     */
    override fun toString(): String =
        "State(autoLoginType=$autoLoginType, email=$email, showCloseButton=$showCloseButton, " +
            "showVpnDisclaimer=$showVpnDisclaimer, product=$product, showAgreement=$showAgreement, " +
            "alreadyRegistered=$alreadyRegistered)"
}
