/*
 * Shows a text-editing screen: the title and starting text come from the intent, and confirm
 * returns the edited text to the caller.
 */
package com.lorneno.merchant.ui.common.input

import android.app.Activity
import android.content.Intent
import com.lorneno.merchant.R
import app.ui.base.BaseActivity
class InputActivity : BaseActivity<InputDelegate>() {
    override fun getDelegateClass(): Class<InputDelegate> = InputDelegate::class.java

    override fun onReady() {
        super.onReady()

        val delegate = delegate
        // The "title" extra is required; without it, the !! throws a NullPointerException.
        val title = intent.getStringExtra("title")!!
        val content = intent.getStringExtra("content")

        delegate.titleView.text = title
        delegate.viewBinding.value.inputEditText.setText(content)
        delegate.setClickListeners({
            // Only confirm sets RESULT_OK with the "content" extra; leaving any other way keeps
            // the default canceled result.
            setResult(Activity.RESULT_OK, Intent()
                .apply {
                    putExtra("content",
                        delegate.viewBinding.value.inputEditText.text.toString())
                }
            )
            finish()
        }, R.id.btnConfirm)
    }
}
