/*
 * Returns onRing bound to this view model, for use as a callback.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

private fun HncViewModel.onRing(): () -> Unit = ::onRing
