package app.core

/** Type token: only its generic superclass is read, to build the RevocationCheckerConfig key. The Int argument is unused. */
class RevocationCheckerConfigType() : GenericBase<RevocationCheckerConfig>() {
    constructor(i: Int) : this()
}
