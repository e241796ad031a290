package com.dorrarex.petka.presentation.shared.tag_connecting_done

/**
 * Where the tag connecting done screen was opened from; [FromFrw] is the first-run wizard (its
 * serial name nests it in this type).
 */
internal sealed interface TagConnectingDoneNavigationSource
