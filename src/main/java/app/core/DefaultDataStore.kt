package app.core

class DefaultDataStore() : DataStoreEventHistory<AuthEventSink>() {
    /**
     * The Int argument is ignored, so this behaves exactly like the no-argument constructor.
     */
    constructor(ignored: Int) : this()
}
