/*
 * A serializable config entry that wraps one AutoLoginTypeArgs value and takes its equality from
 * it: two instances are equal exactly when their args are equal, and the hash is the args hash.
 */
package app.core

@SerializableMarker public class AutoLoginAction public constructor(@JvmField val args: AutoLoginTypeArgs) : ChildConfig {
    public override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        }
        else {
            if(other !is AutoLoginAction) {
                return false
            }
            else {
                if(args != other.args) {
                    return false
                }
            }
        }
        return true
    }

    public override fun hashCode(): Int {
        return this.args.hashCode()
    }

    public override fun toString(): String {
        // The printed name is AutoLogin, not the class name.
        val builder: StringBuilder = StringBuilder().append("AutoLogin(args=").append(args)
        return builder.append(")").toString()
    }
}
