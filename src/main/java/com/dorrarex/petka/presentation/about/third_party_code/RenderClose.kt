/*
 * Wraps Navigator.close in a callback, so close runs only when the callback is invoked.
 */
package com.dorrarex.petka.presentation.about.third_party_code

import ru.drabeno.core.navigation.navigator.Navigator

fun Navigator.renderClose(): () -> Unit = { close() }
