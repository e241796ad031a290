/*
 * Holds generated resource ids for the string resources of this package; the private constructor
 * stops anyone creating an instance.
 */
package com.dorrarex.remote.security_service.base;

public final class R$string {
    public static int kl_permission_bind_remote_security_service = 2131886536;
    public static int ks_service_name = 2131886541;
    public static int old_ks_service = 2131886895;
    public static int remote_security_package_name = 2131887261;

    private R$string() {
    }
}
