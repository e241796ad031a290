// Host of the start command (not the app's code): the phone's own messages app. The account servers' stand-in sends
// secret codes by SMS (standin.myk.MykAccountServer.outbox); the runner prints each message that reached the phone, as the
// phone shows it, so that the person can read the code and type it (a step appended to -Dsteps.file).
package com.dorrarex.petka.host

object PhoneSteps {
    private var shown = 0

    fun printSms() {
        val outbox = standin.myk.MykAccountServer.outbox
        while (shown < outbox.size) outbox[shown++].let { println("PHONE SMS to ${it.to}: ${it.text}") }
    }
}
