/*
 * Prepares a support email for a mail app: the subject and body come from string resources, and a
 * text file with the OS release, device maker and model, app version and locale tag is attached
 * through a FileProvider URI. Each activity that resolves the intent gets read access to the
 * attachment. The intent is started only when IntentUtils reports that it is resolvable.
 */
package com.dorrarex.petka.presentation.about.about_screen

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import com.dorrarex.petka.R
import app.core.IntentUtils
import app.core.LostPetsState
import java.io.File
import kotlin.io.writeText

internal class AboutInformationSendEmailAction(
    private val viewModel: LostPetsState
) : () -> Unit {

    override fun invoke() {
        // Unqualified names below, such as context, buildProperties, localeManager and
        // contextProvider, are looked up on viewModel.emailUtils first.
        with(viewModel.emailUtils) {
            val emailSubject: String? = context.getString(R.string.support_email_subject)
            val emailBody: String? = context.getString(R.string.support_email_body)

            // The four arguments fill the format slots of R.string.support_email_app_info in
            // order, for example a release like 14, "maker model" joined by one space, the
            // appVersion property, and a tag like en-US.
            val appInfo = context.getString(
                R.string.support_email_app_info,
                android.os.Build.VERSION.RELEASE,
                android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL,
                buildProperties.properties.value.getProperty("appVersion"),
                localeManager.getCurrentLocale().toLanguageTag()
            )

            // Создаём вложение с информацией о приложении
            val supportFolder = File(context.filesDir, "support")
            // If creating the folder, writing the file or getUriForFile throws, attachment becomes
            // null and the email is still built, just without an attachment.
            val attachment: Uri? = try {
                if (!supportFolder.exists()) supportFolder.mkdir()

                val aboutAppFile =
                    File(supportFolder.absolutePath, "Information_about_application.txt")
                // writeText writes UTF-8 and replaces any earlier content, so repeated sends reuse
                // the same file name.
                aboutAppFile.writeText(appInfo)
                aboutAppFile.deleteOnExit()

                // The authority is the package name plus ".fileprovider", and it must match a
                // FileProvider registered with that authority, otherwise getUriForFile throws and
                // the catch drops the attachment.
                FileProvider.getUriForFile(context, context.packageName + ".fileprovider", aboutAppFile)
            } catch (e: Exception) {
                null
            }

            // Строим интент для отправки почты
            val email = Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, arrayOf("mobilesupport@vendor.example"))

            if (emailSubject != null) {
                email.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
            }
            if (emailBody != null) {
                email.putExtra(Intent.EXTRA_TEXT, emailBody)
            }

            // The flag on the intent covers whichever app finally handles it, and the explicit
            // grants below extend read access to every app that queryIntentActivities lists.
            if (attachment != null) {
                email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .putExtra(Intent.EXTRA_STREAM, attachment)

                // Даём право доступа к вложению каждому почтовому приложению
                val resInfoList = context.packageManager.queryIntentActivities(
                    email,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                for (resolveInfo in resInfoList) {
                    context.grantUriPermission(
                        resolveInfo.activityInfo.packageName,
                        attachment,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }

            // Проверяем установлено ли приложение для отправки почты
            if (IntentUtils.isIntentResolvable(context, email)) {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-Activity context.
                if (context !is Activity) email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // Запускаем приложение для отправку почты
                contextProvider.applicationContext
                    .startActivity(email)
            }
        }
    }
}
