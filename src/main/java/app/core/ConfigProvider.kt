package app.core

/** Gives the connect client's device description. */
interface ConfigProvider {
    fun provideConfig(): MykConnectConfig
}
