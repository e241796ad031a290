package app.core

class TransferHolder() : GenericHolder<SignUpArgs>() {
    /**
     * The Int argument is ignored, so both constructors produce identical holders.
     */
    constructor(variant: Int) : this()
}
