// Runner verbs of the start command (not the app's code) for the system's photo screens, answered as a person does:
// pick:rex.png (the gallery's picker, opened by the app, returns that photo of src/test/resources/photos; several,
// pick:rex.png,rex.png, come back as a clip), camera (the camera app, opened by the app, takes a photo into the file
// the app gave it), cancel (the system screen is left without a result); the system screen then closes (SystemSteps.back).
package com.dorrarex.petka.host

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import org.robolectric.Shadows.shadowOf

object PickerSteps {

    fun answer(activity: Activity?, verb: String, argument: String) {
        val shadow = shadowOf(activity ?: return println("STEP no activity"))
        val asked = shadow.nextStartedActivityForResult ?: return println("STEP the app opened no system screen")
        println("SYSTEM ${asked.intent.action} answered: $verb $argument")
        when (verb) {
            "pick" -> {
                val photos = argument.split(',').map { photo(activity, it.trim()) }
                val result = Intent().setData(photos.first())
                if (photos.size > 1) result.clipData = ClipData.newRawUri(null, photos[0]).apply { photos.drop(1).forEach { addItem(ClipData.Item(it)) } }
                shadow.receiveResult(asked.intent, Activity.RESULT_OK, result)
            }
            "camera" -> {
                val output = asked.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
                if (output != null) activity.contentResolver.openOutputStream(output)!!.use { it.write(photoBytes("rex.png")) }
                shadow.receiveResult(asked.intent, Activity.RESULT_OK, Intent())
            }
            else -> shadow.receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        }
    }

    private fun photoBytes(name: String): ByteArray =
        PickerSteps::class.java.getResourceAsStream("/photos/$name")?.use { it.readBytes() } ?: error("no photo src/test/resources/photos/$name")

    /** The photo as the gallery gives it: a file the app may read. */
    private fun photo(activity: Activity, name: String): Uri {
        val file = File(activity.cacheDir, "picked-$name")
        file.writeBytes(photoBytes(name))
        return Uri.fromFile(file)
    }
}
