/*
 * ObjectSerializer typed on MykSsoSignUpComponentFactory; the Int constructor discards its
 * argument.
 */
package app.core

internal class ProfileStateHolder public constructor() : ObjectSerializer<MykSsoSignUpComponentFactory>() {
    public constructor(variant: Int) : this()
}
