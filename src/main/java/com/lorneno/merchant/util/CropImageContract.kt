/*
 * Contract for the crop step that hands the picked image Uri back unchanged.
 */
package com.lorneno.merchant.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Crop step of the avatar change (pick, crop, upload). The crop screen (uCrop) is not served here,
 * so the picked image is handed back as it is, without starting another screen.
 */
class CropImageContract : ActivityResultContract<Uri, Uri?>() {

    override fun createIntent(context: Context, input: Uri): Intent =
        Intent(Intent.ACTION_VIEW, input)

    /**
     * Returning a synchronous result makes the activity-result launcher deliver the input Uri
     * straight to its callback.
     */
    override fun getSynchronousResult(context: Context, input: Uri): SynchronousResult<Uri?> =
        SynchronousResult(input)

    /**
     * Gives the data Uri of the returned intent, or null when no intent came back.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = intent?.data
}
