/*
 * Push providers; the hub and the enabling code branch on each value.
 */
package com.dorrarex.data.cloud_messaging

enum class ServiceSource {
    FIREBASE,
    HUAWEI,
}
