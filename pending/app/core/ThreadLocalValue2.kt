/*
 * Keeps one value per thread. The main thread uses a plain field, and other threads use entries in
 * a Store held by an AtomicReference. Reads take no lock, and a thread with no entry reads null.
 */
package app.core

import java.util.concurrent.atomic.AtomicReference

class ThreadLocalValue2<T> {

  // Value of the main thread, kept outside the per-thread store
  private var value: Any? = null

  private val slots = AtomicReference<Store>(emptyStore)

  private val lock = Any()

  fun getValue(): Any? {
    val threadId = ThreadUtils.currentThreadId()

    if(threadId == ThreadId.MAIN){
      return this.value
    }

    val currentStore = slots.get()

    val index = currentStore.find(threadId)
    return if (index >= 0) currentStore.values[index] else null
  }

  fun setValue(value: Any?){
    val threadId = ThreadUtils.currentThreadId()

    if(threadId == ThreadId.MAIN){
      this.value = value
      return
    }

    // Without the lock, two new threads could build stores from the same old one, and one entry
    // would be lost.
    synchronized(lock){
      val oldStore = slots.get()
      val index = oldStore.find(threadId)
      if(index >= 0){
        oldStore.values[index] = value
        return
      }else{
        slots.set(oldStore.with(threadId, value))
      }
    }
  }
}
