/*
 * A form row that shows a title, a text input, a right-hand label and an optional bottom line,
 * styled from CommonEditLayout attributes. Property initializers read the typed array in
 * declaration order. init then recycles the array, inflates layout_common_edit into binding and
 * pushes each value into its view. Only editEnable, titleText, editHintText, setEditText and
 * setRightText update the views later. The other properties only affect the setup done at
 * construction.
 */
package com.lorneno.merchant.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.DigitsKeyListener
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorneno.merchant.R
import app.ui.binding2.TitleEditBinding
import com.lorneno.merchant.ext.applyAutoFocus
import com.lorneno.merchant.ext.colorValue
import com.lorneno.merchant.ext.dimenPixelSize
import com.lorneno.merchant.ext.dimenPx

class CommonEditLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This is declared first so that every initializer below can read from it. The numeric indexes
     * below are positions in R.styleable.CommonEditLayout. The array is recycled in init, which
     * runs after all initializers.
     */
    private val array = context.obtainStyledAttributes(attrs, R.styleable.CommonEditLayout)

    //是否可编辑，默认是
    var editEnable: Boolean? = array.getBoolean(1, true)
        set(value) {
            field = value
            // A null value falls back to enabled, which matches the attribute default.
            binding.etContent.isEnabled = value ?: true
        }

    //是否必填，默认否
    var titleRequired: Boolean? = array.getBoolean(9, false)

    //左侧标题内容
    var titleText = array.getString(22)
        set(value) {
            field = value
            // The asterisk is added only if titleRequired is already true. Changing titleRequired
            // afterwards does not rebuild the title.
            binding.tvTitle.text = if (titleRequired == true) buildRequiredTitle(titleText, binding.tvTitle)
            else titleText
        }

    //左侧标题颜色
    var titleColor = array.getColor(
        20,
        R.color.c_333333.colorValue()
    )

    //左侧标题字体大小
    var titleSize = array.getDimensionPixelSize(
        21,
        R.dimen.dp_14.dimenPixelSize()
    )

    //输入框内容
    private var editTextContent = array.getString(11)

    /**
     * Updates both the stored content and the field. The value property reads the live field text,
     * not editTextContent.
     */
    fun setEditText(value: String?) {
        editTextContent = value
        binding.etContent.setText(value)
    }

    /**
     * Exposes the inner EditText so that callers can add listeners or change it beyond what these
     * properties cover.
     */
    val editText: EditText get() = binding.etContent

    //输入框当前输入的文字
    val value: String get() = binding.etContent.text.toString()

    //输入框内容颜色
    var editTextColor = array.getColor(
        0,
        R.color.c_333333.colorValue()
    )

    //输入框内容字体大小
    var editTextSize = array.getDimensionPixelSize(
        10,
        R.dimen.dp_14.dimenPixelSize()
    )

    //输入框提示语
    var editHintText = array.getString(5)
        set(value) {
            field = value
            // Only the hint text changes here. The hint colour and size stay as they were set in
            // init.
            binding.etContent.hint = value
        }

    //输入框提示语颜色
    var editHintColor = array.getColor(
        3,
        R.color.c_aaaaaa.colorValue()
    )

    //输入框提示语字体大小
    var editHintSize = array.getDimensionPixelSize(
        4,
        R.dimen.dp_14.dimenPixelSize()
    )

    //输入框最大长度
    var maxLength = array.getInteger(8, Int.MAX_VALUE)

    //输入框输入类型
    var inputType = array.getInteger(6, 0)

    //右侧文字内容
    private var rightTextContent = array.getString(19)

    /**
     * Follows the same pattern as setEditText: it stores the value and shows it in tvRight
     * immediately.
     */
    fun setRightText(value: String?) {
        rightTextContent = value
        binding.tvRight.text = value
    }

    val rightText: TextView get() = binding.tvRight

    //右侧文字颜色
    var rightTextColor = array.getColor(
        17,
        R.color.c_999999.colorValue()
    )

    //右侧文字字体大小
    var rightTextSize = array.getDimensionPixelSize(
        18,
        R.dimen.dp_14.dimenPixelSize()
    )

    //内容开始间隔
    var contentMarginStart = array.getDimensionPixelSize(
        15,
        R.dimen.dp_15.dimenPixelSize()
    )

    //内容结尾间隔
    var contentMarginEnd = array.getDimensionPixelSize(
        16,
        R.dimen.dp_15.dimenPixelSize()
    )

    //底部横线的左边距默认15，右边距默认0
    var lineMarginStart = array.getDimensionPixelSize(
        13,
        R.dimen.dp_15.dimenPixelSize()
    )

    /**
     * With a default of zero, the bottom line runs to the right edge.
     */
    var lineMarginEnd = array.getDimensionPixelSize(
        14,
        0
    )

    //输入框间隔
    var editMarginStart = array.getDimensionPixelSize(
        7,
        R.dimen.dp_100.dimenPixelSize()
    )

    //是否显示底线：默认不显示
    var lineVisible = array.getBoolean(12, false)

    //焦点
    var autoFocus = array.getBoolean(2, true)

    /**
     * This is assigned in init, after every property initializer has run. The setters above use
     * binding, so they are only safe to call once construction has finished.
     */
    lateinit var binding: TitleEditBinding


    init {
        //释放资源
        array.recycle()

        //绑定xml布局
        binding = TitleEditBinding.bind(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.layout_common_edit, null)
        )
        // The layout is inflated with a null parent, so the root's XML layout params are ignored
        // and the root is added with this LinearLayout's default params.
        addView(binding.root)

        //初始化
        //往左侧添加必填*号
        binding.tvTitle.setTextColor(titleColor)
        // For example, "Amount" with titleRequired true becomes "Amount *", with the " *" coloured
        // red.
        binding.tvTitle.text = if (titleRequired == true) buildRequiredTitle(titleText, binding.tvTitle)
        else titleText
        // Sizes were read as pixel dimensions, so COMPLEX_UNIT_PX applies them without any further
        // scaling.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())

        binding.etContent.setText(editTextContent)
        binding.etContent.setTextColor(editTextColor)
        binding.etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize.toFloat())

        binding.etContent.hint = editHintText
        binding.etContent.setHintTextColor(editHintColor)
        binding.etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, editHintSize.toFloat())

        //最大输入长度
        binding.etContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))

        binding.etContent.isEnabled = editEnable ?: true
        // Maps the inputType attribute to EditText input flags. A value of 0, or any value not
        // listed, keeps the inputType that the inflated layout already has.
        when (inputType) {
            //0 普通文本
            0 -> {}
            1 -> {
                //数字
                binding.etContent.inputType = InputType.TYPE_CLASS_NUMBER
            }
            2 -> {
                //小数
                binding.etContent.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            }
            3 -> {
                // URI, password and restricted-password values combine a variation flag with
                // TYPE_CLASS_TEXT.
                binding.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            }
            4 -> {
                //密码
                binding.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // Masks the characters shown in the field.
                binding.etContent.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            5 -> {
                //密码，并限制可输入的字符
                binding.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.etContent.transformationMethod = PasswordTransformationMethod.getInstance()

                val digitsKey = DigitsKeyListener.getInstance("")
                binding.etContent.keyListener = digitsKey
            }
        }

        binding.tvRight.text = rightTextContent
        binding.tvRight.setTextColor(rightTextColor)
        binding.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize.toFloat())

        val llTopParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        llTopParams.setMargins(contentMarginStart, 0, contentMarginEnd, 0)
        binding.llTop.layoutParams = llTopParams

        val etParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // The EditText has no positioning rules, so editMarginStart (default dp_100) alone keeps
        // it clear of the title on the left.
        etParams.setMargins(editMarginStart, 0, 0, 0)
        binding.etContent.layoutParams = etParams

        // This runs only when autoFocus is true, which is the attribute default.
        if (autoFocus) binding.etContent.applyAutoFocus()

        //底部横线
        val lineParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, R.dimen.dp_0_5.dimenPx())
        // The line is dp_0_5 high and pinned to the bottom. It is inset by lineMarginStart
        // (default dp_15) and lineMarginEnd (default 0).
        lineParams.setMargins(lineMarginStart, 0, lineMarginEnd, 0)
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        binding.lineBottom.layoutParams = lineParams

        // This runs after the View constructor has applied its attributes, so any background set
        // in XML is replaced by white.
        setBackgroundColor(R.color.c_white.colorValue())
        // The line is GONE unless lineVisible is true, and it is hidden by default.
        binding.lineBottom.visibility = if (lineVisible) View.VISIBLE else View.GONE
    }

    /**
     * Appends " *" to the text and colours everything from the end of the text to the end of the
     * string. For "Amount" (length 6), the result is "Amount *" with the span covering 6 to 8. A
     * null text gives "null *", and because the span then starts at 0, the whole string is red.
     */
    private fun buildRequiredTitle(text: String?, view: TextView): SpannableStringBuilder {
        val titleStr = "%s%s".format(text, " *")
        val spannableTitle = SpannableStringBuilder(titleStr)
        // SPAN_EXCLUSIVE_EXCLUSIVE means that text inserted at either edge of the span does not
        // take on the red colour.
        spannableTitle.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.c_ff484f)),
            text?.length ?: 0,
            spannableTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableTitle
    }
}
