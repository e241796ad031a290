package app.core

/** Type token: only its generic superclass is read, to build the InstrumentalNetworkModule key. The Int argument is unused. */
class InstrumentalNetworkModuleType() : GenericBase<InstrumentalNetworkModule>() {
    constructor(i: Int) : this()
}
