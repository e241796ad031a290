package app.core

/** The loaded profile's screen factory: the graph's NestedTripleCreator (view model factory, contacts component factory, context provider). */
typealias ViewPublicProfileComponentScreenFactory = NestedTripleCreator

typealias ViewPublicProfileComponentScreenFactory2 = NestedTripleCreator
