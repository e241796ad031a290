// Stand-in for the hCaptcha Android SDK's Compose challenge (not served by any registry). The person
// answers the challenge on screen; a solved challenge gets a token from hCaptcha (here the account
// servers' stand-in, standin.myk.MykAccountServer, which the servers then accept once). Like the SDK's,
// the challenge shows in a dialog window over the app.
package com.hcaptcha.sdk

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import standin.myk.MykAccountServer

@Composable
fun HCaptchaCompose(config: HCaptchaConfig, onResult: (HCaptchaResponse) -> Unit) {
    LaunchedEffect(config) {
        onResult(HCaptchaResponse.Event(HCaptchaEvent.Opened))
        onResult(HCaptchaResponse.Event(HCaptchaEvent.Loaded))
    }
    Dialog(onDismissRequest = { onResult(HCaptchaResponse.Failure(HCaptchaError.CHALLENGE_CLOSED)) }) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("hCaptcha")
            Button(onClick = { onResult(HCaptchaResponse.Success(MykAccountServer.issueHCaptchaToken())) }) {
                Text("I am human")
            }
            TextButton(onClick = { onResult(HCaptchaResponse.Failure(HCaptchaError.CHALLENGE_CLOSED)) }) {
                Text("Close")
            }
        }
    }
}
