package com.dorrarex.petka.utils

import app.core.ChildSlot
import com.arkivanov.decompose.value.Value

// Collects the slot forever, handing every change to the logging collector.
internal suspend fun Value<ChildSlot<*, *>>.logChildSlotClose(logClassName: String, key: String): Nothing {
  // This matches logChildSlotOpen except for the collector's last argument.
  asFlow().collect(NavigationLogCollector(logClassName, key, 1))
}
