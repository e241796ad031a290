package app.core

/** Отображение диалогового окна авторизации */
public data class ShowAuthDialog3(val type: MykAuthDialogType?) : Intent {
    /**
     * The text shows the name without the trailing 3 of the class name.
     */
    override fun toString(): String = "ShowAuthDialog(type=$type)"
}
