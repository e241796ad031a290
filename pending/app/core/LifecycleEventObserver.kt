/*
 * Lifecycle observer whose reaction to each event depends on which constructor built it. kind
 * records that choice, adapted keeps the constructor argument, and onStateChanged dispatches on
 * kind.
 */
package app.core

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import java.util.HashMap

class LifecycleEventObserver : LifecycleEventCallback {
  /**
   * 0 for an activity, 1 for adapters, 2 for a provider.
   */
  val kind: Int
  val adapted: Any?

  constructor() {
    this.kind = 3
    this.adapted = null
    // No generated adapter is ever supplied here, so this constructor always fails.
    throw NullPointerException("generatedAdapter")
  }

  constructor(generatedAdapters: Array<LifecycleAdapter>) {
    this.kind = 1
    this.adapted = generatedAdapters
  }

  constructor(provider: androidx.lifecycle.f) {
    this.kind = 2
    this.adapted = provider
  }

  constructor(activity: ComponentActivity) {
    this.kind = 0
    this.adapted = activity
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (this.kind) {
      // Activity case: prepares the activity's view model store, then unregisters itself from the
      // activity's lifecycle so later events no longer reach it.
      0 -> {
        val componentActivity = this.adapted as ComponentActivity
        componentActivity.ensureViewModelStore()
        componentActivity.lifecycle.removeObserver(this)
      }
      1 -> {
        HashMap<Any, Any>()
        val adapters = this.adapted as Array<LifecycleAdapter>
        if (adapters.isNotEmpty()) {
          adapters[0]
          throw NullPointerException()
        }

        if (adapters.isNotEmpty()) {
          adapters[0]
          throw NullPointerException()
        }
      }
      // Provider case: only ON_CREATE is accepted, and any other event throws
      // IllegalStateException. The observer detaches from the source lifecycle before calling b on
      // the provider.
      2 -> {
        if (event != Lifecycle.Event.ON_CREATE) {
          throw IllegalStateException(
              "Next event must be ON_CREATE, it was $event".toString()
          )
        }
        source.lifecycle.removeObserver(this)
        (this.adapted as androidx.lifecycle.f).b()
      }
      else -> {
        ObjectUtils.consume(this.adapted)
        throw NullPointerException()
      }
    }
  }
}
