package app.core

class ReferrerArgsTypeReference() : hn9<ReferrerArgs>() {
    /**
     * The Int argument is ignored; this delegates to the no-arg constructor.
     */
    constructor(i: Int) : this()
}
