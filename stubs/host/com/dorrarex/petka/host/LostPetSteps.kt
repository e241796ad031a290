// Runner verb of the start command (not the app's code) for what happens outside the phone: lostpet:Rex (another
// owner's pet, Rex, is lost: the servers hold its card with its owner's contacts and its tag, as that owner left
// them; its tag, a stand-in standins.ktag.KtagStandInDevice, passes the phone and advertises every second);
// petfound:Rex (its owner found it: the servers mark it found and push the phones that spotted it, as FCM delivers).
package com.dorrarex.petka.host

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.util.Base64
import localservers.GeoServer
import localservers.LocalServers
import org.robolectric.RuntimeEnvironment
import standins.ktag.KtagStandInDevice

object LostPetSteps {
    private const val MAC = "C0:FF:EE:00:77:01"
    private const val TAG_ID = 7701L
    private val main = Handler(Looper.getMainLooper())

    fun lostPet(name: String) {
        val context = RuntimeEnvironment.getApplication()
        val device = KtagStandInDevice(MAC, ByteArray(16) { (it * 5 + 1).toByte() }, ByteArray(10) { (0xB0 + it).toByte() }, ByteArray(14) { (0x50 + it).toByte() })
        val encoder = Base64.getEncoder()
        synchronized(LocalServers.geo) {
            LocalServers.geo.tags[TAG_ID] = GeoServer.Tag(TAG_ID, MAC, encoder.encodeToString(device.adHash), name, encoder.encodeToString(device.key), encoder.encodeToString(device.suffix))
            LocalServers.geo.othersTags += TAG_ID
        }
        synchronized(LocalServers.pets) {
            LocalServers.pets.pets["lost-$name"] = JsonObject().apply {
                addProperty("id", "lost-$name"); addProperty("nick", name); addProperty("kind-id", 1); addProperty("breed-id", 101)
                addProperty("award-notice", "A big reward"); addProperty("lost", true); addProperty("k-tag-id", TAG_ID)
                add("avatar-id", JsonNull.INSTANCE); add("photo-ids", JsonArray())
                add("owner", JsonObject().apply {
                    addProperty("salutation", "Please call me, I miss $name")
                    add("contacts", JsonArray().apply {
                        listOf("phone" to "+79990001122", "whatsapp" to "79990001122", "telegram" to "${name.lowercase()}_owner").forEach { (type, value) ->
                            add(JsonObject().apply { addProperty("type", type); addProperty("value", value) })
                        }
                    })
                })
            }
        }
        device.install(context)
        main.post(object : Runnable {
            override fun run() {
                TagSteps.followServices()
                device.advertise(context)
                main.postDelayed(this, 1000)
            }
        })
        println("LOSTPET $name: lost on the servers (tag $TAG_ID, $MAC), its tag advertising near the phone")
    }

    fun petFound(name: String) {
        synchronized(LocalServers.pets) { LocalServers.pets.pets["lost-$name"]?.addProperty("lost", false) }
        val push = com.google.firebase.messaging.RemoteMessage.Builder("petka@fcm")
            .setData(mapOf("notificationType" to "2", "petName" to name, "kTagId" to TAG_ID.toString())).build()
        org.robolectric.Robolectric.buildService(com.dorrarex.data.fcm.FirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        println("LOSTPET $name: found by its owner, the push delivered")
    }
}
