package app.ui.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

class GetContentContract : ActivityResultContract<Array<String>, Uri?>() {
    /**
     * Create an intent that can be used for [Activity.startActivityForResult].
     *
     * @param context the Context
     * @param input   the input required to execute the contract.
     */
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, input)
    }

    /**
     * Convert the result obtained from [Activity.onActivityResult] to the picked [Uri].
     *
     * @param resultCode the integer result code returned by the source activity
     * [Activity.onActivityResult] method.
     * @param intent     the result data returned by the source activity
     * [Activity.onActivityResult] method.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // A cancelled pick, a missing result intent or an intent without data all give null.
        return (if (resultCode == Activity.RESULT_OK) intent else null)?.data
    }
}
