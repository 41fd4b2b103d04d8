/*
 * RecyclerView that adds only a lateinit refView reference, which throws if it is read before
 * being assigned.
 */
package library.common.framework.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ListenableRecyclerView : RecyclerView {

    lateinit var refView: View

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : super(context, set)

}
