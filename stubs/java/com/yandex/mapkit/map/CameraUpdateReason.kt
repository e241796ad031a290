// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.map

enum class CameraUpdateReason { GESTURES, APPLICATION }
