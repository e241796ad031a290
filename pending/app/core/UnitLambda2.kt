/*
 * Defines an empty lambda with ScreenRegistrationFactory as its receiver; invoking it does
 * nothing.
 */
package app.core

internal val UnitLambda2: ScreenRegistrationFactory.() -> Unit = {}
