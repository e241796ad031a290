package app.core

class HeldItemHolder() : Holder<HeldItem>() {
    /**
     * The Int argument is ignored; this gives the same result as the no-argument constructor.
     */
    constructor(value: Int) : this()
}
