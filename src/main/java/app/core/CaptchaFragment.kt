/*
 * GenericBase over ComponentsCommonDeviceInfoConfiguration; the Int constructor ignores its
 * argument.
 */
package app.core

class CaptchaFragment() : GenericBase<ComponentsCommonDeviceInfoConfiguration>() {
    constructor(i: Int) : this()
}
