package app.core

/**
 * Holds a contract and its callback, both fixed at construction.
 */
public class ContractLauncher(contract: ResultContract,
                              callback: ResultCallback) {
    @JvmField
    val callback: ResultCallback

    @JvmField
    val contract: ResultContract

    init {
        this.callback = callback
        this.contract = contract
    }
}
