// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served by the registries this
// build reaches): the members the app calls, plain. Collection is only remembered; nothing is measured or sent.
package com.google.firebase.perf

class FirebasePerformance private constructor() {
    var isPerformanceCollectionEnabled: Boolean = false
        private set

    fun setPerformanceCollectionEnabled(enabled: Boolean) {
        isPerformanceCollectionEnabled = enabled
    }

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}
