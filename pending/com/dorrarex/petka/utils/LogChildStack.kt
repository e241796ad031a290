package com.dorrarex.petka.utils

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

// Collects the stack forever, handing every change to the logging collector.
internal suspend fun Value<ChildStack<*, *>>.logChildStack(logClassName: String, key: String): Nothing {
  // This takes a ChildStack rather than a ChildSlot, and its collector's last argument differs.
  asFlow().collect(NavigationLogCollector(logClassName, key, 2))
}
