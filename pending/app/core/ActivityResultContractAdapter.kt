/*
 * Adapts one ActivityResultContract to three request types chosen by kind: 0 asks for a single
 * permission, 1 launches the camera to save a photo to a given Uri, and any other value launches
 * an IntentSenderRequest. createIntent builds the launch intent, getSynchronousResult can skip
 * launching for an already granted permission, and parseResult turns the returned code into a
 * Boolean for kinds 0 and 1 or an ActivityResult otherwise. Input is cast per kind, so an input of
 * the wrong type throws ClassCastException.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * kind is fixed at construction and selects the branch in each override, so one instance serves
 * one request type.
 */
class ActivityResultContractAdapter(
    val kind: Int
) : ActivityResultContract<Any, Any>() {

    override fun createIntent(context: Context, input: Any): Intent {
        return when (kind) {
            // The single permission is wrapped in a one-element array because this action reads an
            // array extra.
            0 -> Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(
                    ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS,
                    arrayOf(input as String)
                )

            1 -> Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                MediaStore.EXTRA_OUTPUT,
                input as Uri
            )

            else -> {
                var intentSenderRequest = input as IntentSenderRequest
                var intent = Intent(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
                val fillInIntent = intentSenderRequest.fillInIntent;
                if (fillInIntent != null) {
                    // Activity options are moved from the fill-in intent to the outer intent and
                    // then removed from the fill-in intent, so only the outer intent carries them.
                    val activityOptions = fillInIntent.getBundleExtra(
                        ActivityResultContracts.StartActivityForResult.EXTRA_ACTIVITY_OPTIONS_BUNDLE
                    )
                    if (activityOptions != null) {
                        intent.putExtra(
                            ActivityResultContracts.StartActivityForResult.EXTRA_ACTIVITY_OPTIONS_BUNDLE,
                            activityOptions
                        )
                        fillInIntent.removeExtra(
                            ActivityResultContracts.StartActivityForResult.EXTRA_ACTIVITY_OPTIONS_BUNDLE
                        )
                        // When this flag is true, the request is rebuilt from its sender and flags
                        // alone, which drops the fill-in intent.
                        if (fillInIntent.getBooleanExtra(
                                "androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE",
                                false
                            )
                        ) {
                            intentSenderRequest = IntentSenderRequest.Builder(intentSenderRequest.intentSender)
                                .setFlags(intentSenderRequest.flagsValues, intentSenderRequest.flagsMask)
                                .build();
                        }
                    }
                }
                intent = intent.putExtra(
                    ActivityResultContracts.StartIntentSenderForResult.EXTRA_INTENT_SENDER_REQUEST,
                    intentSenderRequest
                )
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "CreateIntent created the following intent: $intent")
                }
                return intent
            }
        }
    }

    override fun getSynchronousResult(
        context: Context,
        input: Any
    ): SynchronousResult<Any>? {
        return when (kind) {
            0 -> {
                val permission = input as String;
                // An already granted permission yields true at once and nothing is launched; null
                // means the intent must be launched.
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                    SynchronousResult<Any>(true)
                } else null
            }
            1 -> {
                // The cast only checks the input type; image capture always returns null here.
                input as Uri
                null
            }
            else -> super.getSynchronousResult(context, input)
        }
    }

    /**
     * For kind 0 the result is true when any grant result is PERMISSION_GRANTED, so [DENIED] gives
     * false and [GRANTED] gives true; a null intent, a missing array or a non-OK code gives false.
     * Other kinds give true only on RESULT_OK.
     */
    fun parseGrantResult(resultCode: Int, intent: Intent?): Boolean {
        return when (kind) {
            0 -> {
                if (intent == null || resultCode != Activity.RESULT_OK) {
                    false
                } else {
                    val permissions =
                        intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)
                    if (permissions == null) {
                        false
                    } else {
                        var granted = false
                        for (grantResult in permissions) {
                            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                                granted = true
                                break
                            }
                        }
                        granted
                    }
                }
            }

            else -> resultCode == Activity.RESULT_OK
        }
    }

    /**
     * Every kind other than 0 and 1 returns the raw code and intent wrapped in ActivityResult.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        return when (kind) {
            0, 1 -> {
                parseGrantResult(resultCode, intent)
            }

            else -> ActivityResult(resultCode, intent)
        }
    }
}
