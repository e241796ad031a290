package app.core

class ItemListAdapter() : ObjectSerializer<ViewModelCloseables>() {
    /**
     * The Int argument is ignored; it builds the same adapter as the no-argument constructor.
     */
    constructor(ignored: Int) : this()
}
