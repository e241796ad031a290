/*
 * Interface whose companion holds Config.DEFAULT as defaultConfig, one value for every
 * implementer.
 */
package app.core

interface ConfigHolder {
    companion object {
        val defaultConfig: Config = Config.DEFAULT
    }
}
