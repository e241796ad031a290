/*
 * Returns onBack unchanged, so a header back click calls it directly.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

private fun HeaderBackClick(onBack: () -> Unit): () -> Unit = onBack
