package com.dorrarex.platform.components.location.map.yandex

import androidx.compose.runtime.Composer

// Empty composable content: only skips its group when nothing has changed.
internal object YandexMapLambda1 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // The body runs only when some change bit is set or the composer cannot skip; otherwise the
    // whole group is skipped.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    }
  }
}
