package com.dorrarex.petka.utils

import app.core.ChildSlot
import com.arkivanov.decompose.value.Value

// Collects the slot forever, handing every change to the logging collector.
internal suspend fun Value<ChildSlot<*, *>>.logChildSlotOpen(logClassName: String, key: String): Nothing {
  // Only the collector's last argument differs between the three log functions.
  asFlow().collect(NavigationLogCollector(logClassName, key, 0))
}
