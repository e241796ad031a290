/*
 * Implements MobileGateway around a MykMobileWrapper held as a public property.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.mobile.MykMobileWrapper

class MobileWrapperGateway(val mykMobileWrapper: MykMobileWrapper) : MobileGateway
