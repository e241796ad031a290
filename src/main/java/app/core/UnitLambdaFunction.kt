/*
 * A ScreenRegistrationScope receiver lambda that does nothing when invoked.
 */
package app.core

val UnitLambdaFunction: ScreenRegistrationScope.() -> Unit = {}
