package app.core

class AuthFormHolder() : GenericHolder<AuthFormState>() {
    /**
     * The Int argument is ignored, so both constructors produce identical holders.
     */
    constructor(variant: Int) : this()
}
