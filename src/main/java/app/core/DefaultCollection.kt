package app.core

class DefaultCollection() : GenericBase<ActionStore>() {
    /**
     * The Int argument is ignored; this matches the no-argument constructor.
     */
    constructor(i: Int) : this()
}
