// Stand-in for HMS Push Kit (not served by any registry): the members this app calls, plain.
package com.huawei.hms.push

/** A Push Kit message: its sender, its data payload as JSON text and its notification part. */
class RemoteMessage(
    val from: String?,
    val data: String?,
    val notification: Notification?,
) {
    class Notification(val title: String?, val body: String?)

    /** Builds a data message addressed to [to], as Push Kit's own builder does. */
    class Builder(private val to: String) {
        private val data = LinkedHashMap<String, String>()

        fun setData(values: Map<String, String>): Builder = apply {
            data.clear()
            data.putAll(values)
        }

        fun build(): RemoteMessage =
            RemoteMessage(to, org.json.JSONObject(data as Map<*, *>).toString(), null)
    }
}
