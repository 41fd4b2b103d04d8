/*
 * A settings-style row view that reads its styled attributes once in the constructor, inflates
 * layout_common_lable into itself and applies each value to a title, optional description, input
 * field, right-hand text, left and right icons, a right image and a bottom divider. Attribute
 * values are cached in private fields, and the public setters update both the field and the
 * matching child view. A few setters read those cached fields, so settings made at construction
 * time still apply later. Callers reach the children through the read-only view properties and
 * receive right-arrow taps through OnRightItemClickListener.
 */
package com.lorneno.merchant.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.lorneno.merchant.R
import app.ui.binding2.InputItemBinding
import com.bumptech.glide.Glide
import com.lorneno.merchant.ext.applyAutoFocus

class CommonLableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before any child is configured; every getter and setter dereferences it, so
     * none of them may run before construction finishes.
     */
    private lateinit var binding: InputItemBinding

    private var titleText: String? = null
    private var titleTextColor = 0
    private var titleTextSize = 0

    private var titleDesc: String? = null
    private var titleDescColor = 0
    private var titleDescSize = 0

    private var editHint: String? = null
    private var editHintColor = 0
    private var editTextColor = 0
    private var editTextSize = 0

    private var rightTextContent: String? = null
    private var rightTextColor = 0
    private var rightTextSize = 0

    /**
     * Read only from attributes; setTitleText checks it again, so a row built as required keeps
     * the marker on every later title.
     */
    private var requiredMark = false

    private var leftIconRes = 0
    private var rightIconRes = 0

    /**
     * Both this resource and ivRightUrl target ivRight; init applies the resource first and the
     * URL load second, so when both are set the URL image ends up shown.
     */
    private var ivRightRes = 0
    private  var ivRightUrl : String? = null
    private var ivRightSize = 0

    /**
     * Defaults to true and is applied after rightIconRes, so it has the final say over ivRightIcon
     * visibility during construction.
     */
    private var rightNextVisible = false

    private var leftIconMarginRight = 0
    private var rightIconMarginLeft = 0
    private var contentMarginLeft = 0
    private var contentMarginRight = 0

    private var dividerMarginLeft = 0
    private var dividerMarginRight = 0
    private var dividerVisible = false

    private var editMarginLeft = 0
    private var editFilterEnabled = false

    /**
     * Invoked only from ivRightIcon clicks, and receives this whole row rather than the icon.
     */
    private var rightItemClickListener: OnRightItemClickListener? = null

    interface OnRightItemClickListener {
        fun onRightItemClick(view: View)
    }

    init {
        // attribute indices into R.styleable.CommonLableLayout
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.CommonLableLayout)
        titleText = obtainStyledAttributes.getString(28)
        titleTextColor = obtainStyledAttributes.getColor(
            23,
            ContextCompat.getColor(context, R.color.c_212121)
        )
        titleTextSize = obtainStyledAttributes.getDimensionPixelSize(
            27,
            resources.getDimensionPixelSize(R.dimen.dp_14)
        )
        //标题描述文本
        this.titleDesc = obtainStyledAttributes.getString(
            24
        )
        this.titleDescColor = obtainStyledAttributes.getColor(
            25, ContextCompat.getColor(context, R.color.c_999999)
        )
        this.titleDescSize = obtainStyledAttributes.getDimensionPixelSize(
            26,
            resources.getDimensionPixelSize(R.dimen.dp_10)
        )

        editHint = obtainStyledAttributes.getString(5)
        editHintColor = obtainStyledAttributes.getColor(
            3, ContextCompat.getColor(context, R.color.c_aaaaaa)
        )
        editTextColor = obtainStyledAttributes.getColor(
            1,
            ContextCompat.getColor(context, R.color.c_212121)
        )
        editTextSize = obtainStyledAttributes.getDimensionPixelSize(
            4,
            resources.getDimensionPixelSize(R.dimen.dp_14)
        )

        rightTextContent = obtainStyledAttributes.getString(22)
        rightTextColor = obtainStyledAttributes.getColor(
            18, ContextCompat.getColor(context, R.color.c_999999)
        )
        rightTextSize = obtainStyledAttributes.getDimensionPixelSize(
            21,
            resources.getDimensionPixelSize(R.dimen.dp_14)
        )
        requiredMark = obtainStyledAttributes.getBoolean(
            7,
            false
        )
        leftIconRes = obtainStyledAttributes.getResourceId(
            11, 0
        )
        // Falls back to the arrow drawable, so the hiding branch below runs only when the
        // attribute resolves to id 0.
        rightIconRes = obtainStyledAttributes.getResourceId(
            19, R.drawable.ic_right_arrow
        )

        ivRightRes = obtainStyledAttributes.getResourceId(
            8, 0
        )

        ivRightUrl = obtainStyledAttributes.getString(
            10
        )

        // A default of 0 means no size override; only values above 0 resize ivRight below.
        ivRightSize = obtainStyledAttributes.getDimensionPixelOffset(
            9, 0
        )


        rightNextVisible = obtainStyledAttributes.getBoolean(
            20, true
        )
        leftIconMarginRight = obtainStyledAttributes.getDimensionPixelSize(
            0,
            resources.getDimensionPixelSize(R.dimen.dp_10)
        )
        rightIconMarginLeft = obtainStyledAttributes.getDimensionPixelSize(
            17,
            resources.getDimensionPixelSize(R.dimen.dp_10)
        )
        contentMarginLeft = obtainStyledAttributes.getDimensionPixelSize(
            15,
            resources.getDimensionPixelSize(R.dimen.dp_15)
        )
        contentMarginRight = obtainStyledAttributes.getDimensionPixelSize(
            16,
            resources.getDimensionPixelSize(R.dimen.dp_15)
        )
        dividerMarginLeft = obtainStyledAttributes.getDimensionPixelSize(
            13,
            resources.getDimensionPixelSize(R.dimen.dp_15)
        )
        dividerMarginRight = obtainStyledAttributes.getDimensionPixelSize(
            14, 0
        )
        dividerVisible = obtainStyledAttributes.getBoolean(
            12,
            false
        )
        editMarginLeft = obtainStyledAttributes.getDimensionPixelSize(
            6, resources.getDimensionPixelSize(R.dimen.dp_100)
        )
        editFilterEnabled = obtainStyledAttributes.getBoolean(
            2, true
        )

        // Must come after the last read, because the TypedArray cannot be used once recycled.
        obtainStyledAttributes.recycle()

        // No parent is passed to inflate, so the root's XML layout params are ignored; addView
        // then gives the root this LinearLayout's default params.
        binding = InputItemBinding.bind(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.layout_common_lable, null
            )
        )
        addView(binding.rootView)

        binding.tvTitle.run {
            setTextColor(titleTextColor)
            // With requiredMark, for example, "Name" becomes "Name *" and the marker is coloured
            // by buildRequiredTitle.
            text = if (requiredMark) buildRequiredTitle(titleText, binding.tvTitle) else titleText

            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
        }

        binding.tvDesc.run {
            this.text = titleDesc
            this.setTextColor(titleDescColor)
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleDescSize.toFloat())
            this.visibility = if (titleDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // The input is shown only when a hint exists, and the text size is applied only in that
        // case; the text colour below applies either way.
        if (!TextUtils.isEmpty(editHint)) {
            binding.etContent.run {
                this.visibility = View.VISIBLE
                this.hint = editHint
                this.setHintTextColor(editHintColor)
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize.toFloat())
            }
        } else {
            binding.etContent.visibility = View.GONE
        }
        binding.etContent.setTextColor(editTextColor)

        binding.tvRight.run {
            text = rightTextContent
            setTextColor(rightTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize.toFloat())
        }

        // RelativeLayout params replace whatever the XML declared, so llContent's side margins
        // come from the contentMargin attributes (default dp_15).
        binding.llContent.layoutParams =
            RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                setMargins(contentMarginLeft, 0, contentMarginRight, 0)
            }

        // The left margin, dp_100 by default, offsets the input from the row's left edge; it keeps
        // the same value regardless of the title's length.
        binding.etContent.layoutParams =
            RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(editMarginLeft, 0, 0, 0)
            }
        // extra setup for the content field, enabled by default
        if (editFilterEnabled) {
            binding.etContent.applyAutoFocus()
        }

        // A hairline of dp_0_5 pinned to the bottom, inset by the divider margins (left dp_15,
        // right 0 by default).
        binding.lineBottom.layoutParams =
            RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.dp_0_5)).apply {
                setMargins(
                    dividerMarginLeft, 0, dividerMarginRight, 0
                )
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }

        // Set after the superclass constructor, so a background given in XML is overwritten with
        // white.
        setBackgroundColor(ContextCompat.getColor(context, R.color.c_white))
        if (dividerVisible) binding.lineBottom.visibility = View.VISIBLE
        else binding.lineBottom.visibility = View.GONE

        if (leftIconRes != 0) {
            binding.ivLeftIcon.setImageResource(leftIconRes)
            binding.ivLeftIcon.visibility = View.VISIBLE
            // Inside this class, LayoutParams means LinearLayout.LayoutParams, so these icon
            // params are built for a LinearLayout parent.
            binding.ivLeftIcon.layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    setMargins(
                        0, 0, leftIconMarginRight, 0
                    )
                }
        } else {
            binding.ivLeftIcon.visibility = View.GONE
        }
        if (rightIconRes != 0) {
            binding.ivRightIcon.setImageResource(rightIconRes)
            binding.ivRightIcon.visibility = View.VISIBLE
            binding.ivRightIcon.layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    setMargins(
                        rightIconMarginLeft, 0, 0, 0
                    )
                }
        } else {
            binding.ivRightIcon.visibility = View.GONE
        }
        if (ivRightRes != 0) {
            binding.ivRight.setImageResource(ivRightRes)
            binding.ivRight.visibility = View.VISIBLE
        } else {
            binding.ivRight.visibility = View.GONE
        }
        if (!ivRightUrl.isNullOrEmpty()) {
            Glide.with(context).load(ivRightUrl).into(binding.ivRight)
            binding.ivRight.visibility = View.VISIBLE
        }

        // The new params replace ivRight's existing params, so any margins from the XML layout are
        // lost.
        if (ivRightSize > 0) {
            binding.ivRight.layoutParams =
                LayoutParams(ivRightSize, ivRightSize)
        }
        // Overrides the visibility set above: with rightNextVisible false, the arrow stays hidden
        // even when rightIconRes is non-zero.
        binding.ivRightIcon.visibility = if (rightNextVisible) View.VISIBLE else View.GONE
        binding.ivRightIcon.setOnClickListener {
            this.rightItemClickListener?.onRightItemClick(this)
        }
    }

    val ivRightView: ImageView
        get() = binding.ivRight

    val editText: TextView
        get() = binding.etContent

    /**
     * Returns the current input text, which is "" for an empty field.
     */
    val value: String
        get() = binding.etContent.text.toString()

    val titleView: TextView
        get() = binding.tvTitle

    val rightText: TextView
        get() = binding.tvRight

    /**
     * Appends " *" and colours only that suffix: "Name" gives "Name *" with the span from 4 to 6.
     * A null title formats as "null *" and the span starts at 0, colouring the whole string.
     */
    private fun buildRequiredTitle(title: String?, titleTv: TextView): SpannableStringBuilder {
        val finalText = "%s *".format(title)
        return SpannableStringBuilder(finalText).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        titleTv.context, R.color.c_ff484f
                    )
                ), title?.length ?: 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Changes only the colour; tvDesc visibility still depends on whether a description has been
     * set.
     */
    fun setTitleDescColor(@ColorInt titleDescColor: Int) {
        this.titleDescColor = titleDescColor
        binding.tvDesc.setTextColor(titleDescColor)
    }

    /**
     * Mirrors init: a null or empty description hides tvDesc entirely.
     */
    fun setTitleDesc(titleDesc: String?) {
        this.titleDesc = titleDesc
        binding.tvDesc.text = titleDesc
        binding.tvDesc.visibility = if (titleDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The Float is truncated by toInt, for example 10.9 becomes 10. The params are replaced with
     * wrap-content LinearLayout params, which drops any other margins.
     */
    fun setNextMarginLeft(marginLeft: Float) {
        binding.ivRightIcon.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(
                    marginLeft.toInt(), 0, 0, 0
                )
            }
    }

    /**
     * Updates only the view; the cached rightNextVisible field keeps its constructor value.
     */
    fun setRightNextVisible(rightNextVisible: Boolean) {
        binding.ivRightIcon.visibility = if (rightNextVisible) View.VISIBLE else View.GONE
    }

    /**
     * Also restores the arrow's left margin to the attribute value, undoing any earlier
     * setNextMarginLeft call.
     */
    fun setRightImgShowVisible(rightImgVisible: Boolean) {
        binding.ivRight.visibility = if (rightImgVisible) View.VISIBLE else View.GONE
        setNextMarginLeft(rightIconMarginLeft.toFloat())
    }

    fun setOnRightItemClickListener(listener: OnRightItemClickListener) {
        rightItemClickListener = listener
    }

    /**
     * Uses requiredMark from construction, so the marker is added or omitted exactly as in init.
     */
    fun setTitleText(titleText: String?) {
        this.titleText = titleText
        binding.tvTitle.text = if (requiredMark) buildRequiredTitle(
            this.titleText,
            binding.tvTitle
        ) else this.titleText
    }

    fun setTitleTextColor(@ColorInt titleTextColor: Int) {
        this.titleTextColor = titleTextColor
        binding.tvTitle.setTextColor(titleTextColor)
    }

    /**
     * Forces tvRight visible even when rightText is null.
     */
    fun setRightText(rightText: String?) {
        this.rightTextContent = rightText
        binding.tvRight.text = this.rightTextContent
        binding.tvRight.visibility = View.VISIBLE
    }

    /**
     * Does not touch visibility, so an arrow hidden by rightNextVisible stays hidden.
     */
    fun setRightIconRes(@DrawableRes rightIconRes: Int) {
        this.rightIconRes = rightIconRes
        binding.ivRightIcon.setImageResource(this.rightIconRes)
    }

    fun setEditText(text: String?) {
        binding.etContent.setText(text)
    }

    /**
     * Always shows ivRight, unlike init, which hides it for id 0.
     */
    fun setIvRight(@DrawableRes ivRes: Int) {
        ivRightRes = ivRes
        binding.ivRight.setImageResource(ivRightRes)
        binding.ivRight.visibility = View.VISIBLE
    }

    /**
     * Shows ivRight whatever ivUrl is, whereas init skips null or empty URLs.
     */
    fun setIvRightUrl(ivUrl: String?) {
        ivRightUrl = ivUrl
        Glide.with(context).load(ivRightUrl).into(binding.ivRight)
        binding.ivRight.visibility = View.VISIBLE
    }

    /**
     * Applies ivSize without the positive check that init uses, so 0 makes ivRight 0 by 0 pixels.
     */
    fun setIvRightSize(ivSize: Int) {
        ivRightSize = ivSize
        binding.ivRight.layoutParams = LayoutParams(ivSize, ivSize)
    }

}
