package app.core

/** Opens a link of the agreement's form: a mail address in the mail app, anything else in the browser ([LinkOpener]). */
interface AuthFormState {
    fun openLink(link: String)
}
