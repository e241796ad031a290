/*
 * Pairs a result contract with the callback that receives its O-typed result; both are fixed at
 * construction.
 */
package app.core

public class ContractLauncher<O>(contract: ResultContract,
                              callback: ResultCallback<O>) {
    @JvmField
    val callback: ResultCallback<O>

    @JvmField
    val contract: ResultContract

    init {
        this.callback = callback
        this.contract = contract
    }
}
