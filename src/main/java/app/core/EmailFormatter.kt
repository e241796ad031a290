package app.core

/** How an e-mail appears in a model's toString (ChangeEmail): masked, as [toMaskEmail] masks it in the logs. */
object EmailFormatter {
    fun format(email: String): String = email.toMaskEmail()
}
