/*
 * Holds ten reflective property references in a fixed-order array, each naming one property of
 * this object along with a signature string. The entries alternate between a property named di and
 * a named service property, so di appears five times, and the others are servicesStarter,
 * mykConnectionInteractor, mykDisTokenInteractor, mykAccountInfoInteractor and
 * mykCoreConfiguration.
 */
package app.core

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

object ServiceLocatorProperties {
    /**
     * With JvmField the array is a plain static field with no getter.
     */
    @JvmField
    val delegates = arrayOf<KProperty<*>>(
        Reflection.property0(PropertyReference0Impl(ServiceLocatorProperties::class.java, "di", "<v#0>", 0)),
        Reflection.property0(PropertyReference0Impl(ServiceLocatorProperties::class.java, "servicesStarter", "<v#1>", 0)),
        Reflection.property0(PropertyReference0Impl(ServiceLocatorProperties::class.java, "di", "<v#2>", 0)),
        Reflection.property0(PropertyReference0Impl(ServiceLocatorProperties::class.java, "mykConnectionInteractor", "<v#3>", 0)),
        Reflection.property0(PropertyReference0Impl(ServiceLocatorProperties::class.java, "di", "<v#4>", 0)),
        Reflection.property0(PropertyReference0Impl(ServiceLocatorProperties::class.java, "mykDisTokenInteractor", "<v#5>", 0)),
        Reflection.property0(PropertyReference0Impl(ServiceLocatorProperties::class.java, "di", "<v#6>", 0)),
        Reflection.property0(PropertyReference0Impl(ServiceLocatorProperties::class.java, "mykAccountInfoInteractor", "<v#7>", 0)),
        Reflection.property0(PropertyReference0Impl(ServiceLocatorProperties::class.java, "di", "<v#8>", 0)),
        Reflection.property0(PropertyReference0Impl(ServiceLocatorProperties::class.java, "mykCoreConfiguration", "<v#9>", 0))
    )
}
