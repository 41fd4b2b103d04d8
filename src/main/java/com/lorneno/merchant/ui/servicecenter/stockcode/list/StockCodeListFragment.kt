/*
 * Lets the user build a list of goods, get stock codes for the selected ones, and print one label
 * per returned code on the label printer held in DeviceConnFactoryManager slot 0. dispatchCreate
 * wires observers for the printer connection state and for the warehouse model's
 * goodsStockCodeList, plus the check-all box and the add and print buttons. A print click only
 * proceeds at connection state 2 with 1 to 100 goods selected; it then calls createStockCode with
 * the selection. A successful result on goodsStockCodeList sets labelCount and starts
 * printNextLabel, which sends labels from the last code down to index 0. After the last label it
 * removes the printed goods, so labelCount and the adapter's selectedGoods and items are the state
 * shared along this path.
 */
package com.lorneno.merchant.ui.servicecenter.stockcode.list

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import app.state.flags.PrinterConnectStateLiveData
import app.ui.base.BaseFragment
import app.util.DateUtils
import app.util2.Logger
import app.view.ToastHelper
import com.gprinter.command.EscCommand
import com.gprinter.command.LabelCommand
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.lorneno.merchant.R
import com.lorneno.merchant.api.CreateStockCode
import com.lorneno.merchant.api.CreateStockCodeRequest
import com.lorneno.merchant.api.GoodsStockCode
import com.lorneno.merchant.api.IntentionGoods
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.WarehouseModel
import com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.StockCodeConnectPrinterActivity
import com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.util.DeviceConnFactoryManager
import com.lorneno.merchant.ui.servicecenter.stockcode.dialog.StockCodeGoodsSelectDialog
import app.util.AndroidUtils
import base.lifecycle.InfoResultObserver
import java.util.Vector

/**
 * 产品库存码列表
 */
class StockCodeListFragment : BaseFragment<StockCodeListDelegate>() {

    /**
     * Lazy, so the ViewModel is looked up only on the first getWarehouseModel call rather than at
     * construction.
     */
    private val warehouseModelLazy = lazy { AndroidUtils.getViewModel(this, WarehouseModel::class.java) }

    /**
     * 商品列表分页
     */
    private val goodsPager by lazy {
        // The load callback passed here does nothing, so loadNext fetches no goods; the list is
        // filled only through onPageLoaded, here and in the goods dialog.
        val controller = delegate.initRefresh(delegate.stockCodeListAdapter, delegate.viewBinding.refreshLayout,
            { _, _ -> }, false)
        return@lazy controller
    }

    override fun getDelegateClass() = StockCodeListDelegate::class.java

    /**
     * Observers are registered on viewLifecycleOwner, so they stop with the view; the initial
     * connection check runs last, so its early return skips nothing else.
     */
    override fun dispatchCreate() {
        super.dispatchCreate()
        // 连接状态监听
        PrinterConnectStateLiveData.observe(viewLifecycleOwner, InfoResultObserver(this) { connectState ->
            onConnStateChanged(connectState)
        })
        // 打印库存码
        getWarehouseModel().goodsStockCodeList.observe(viewLifecycleOwner, InfoResultObserver(this) { infoResult ->
            onStockCodesLoaded(infoResult)
        })
        // 商品选中变化
        delegate.stockCodeListAdapter.onSelectionChanged = {
            delegate.updateAddGoodsButton()
            // 确保全选状态与列表状态同步
            if (delegate.stockCodeListAdapter.selectedGoods.size < delegate.stockCodeListAdapter.itemCount) {
                // The listener is detached first so that unchecking the box here cannot run
                // onCheckAllChanged, which would clear every selection; it is re-bound right
                // after.
                delegate.viewBinding.checkAllBox.setOnCheckedChangeListener(null)
                delegate.setCheckAll(false)
                bindCheckAllListener()
            } else {
                // No detach is needed here, because re-running onCheckAllChanged with true just
                // re-adds every item.
                delegate.setCheckAll(true)
            }
        }
        bindCheckAllListener()
        // 添加商品
        bindAddGoodsClickListener()
        // 打印
        bindPrintClickListener()
        goodsPager.loadNext(true)
        // Starts the screen with an empty first page, since the page data is null.
        delegate.onPageLoaded(
            PageResponse<IntentionGoods>(
                1,
                10,
                null
            )
        )
        // 初始化时检测连接状态
        if (DeviceConnFactoryManager.deviceConnFactoryManagers[0] != null) {
            // If slot 0 holds a manager whose port is set and which reports connected, state 2 is
            // posted so the observer shows the connected text; otherwise the state is left as it
            // is.
            val connMgr = DeviceConnFactoryManager.deviceConnFactoryManagers[0]
            if (connMgr?.connPort == null
                || !DeviceConnFactoryManager.deviceConnFactoryManagers[0].isConnected
            ) {
                return
            }
            PrinterConnectStateLiveData.value = 2
        }
    }

    // 全选逻辑
    private fun bindCheckAllListener() {
        delegate.viewBinding.checkAllBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckAllChanged(buttonView, isChecked)
        }
    }

    private fun bindAddGoodsClickListener() {
        delegate.onAddGoodsClick = { showGoodsSelectDialog() }
        delegate.setClickListeners(View.OnClickListener { v: View ->
            onAddGoodsClick(v) }, R.id.btnAddGoods)
    }

    private fun bindPrintClickListener() {
        delegate.setClickListeners(View.OnClickListener { v: View -> onPrintClick(v) }, R.id.btnPrintCode)
    }

    /**
     * States: 0 disconnected, 1 connecting, 2 connected, 3 failed; any other value leaves the text
     * unchanged. Only state 2 also updates connectPrinterView.
     */
    private fun onConnStateChanged(connectState: Int) {
        when (connectState) {
            0 -> {
                delegate.viewBinding.printState.text = getString(R.string.str_conn_state_disconnect)
            }
            1 -> {
                delegate.viewBinding.printState.text = getString(R.string.str_conn_state_connecting)
            }
            2 -> {
                delegate.viewBinding.printState.text = getString(R.string.str_conn_state_connected)
                delegate.connectPrinterView?.text = getString(R.string.str_print_connect_success)
            }
            3 -> {
                delegate.viewBinding.printState.text = getString(R.string.str_conn_state_fail)
            }
        }
    }

    /**
     * Dismisses the progress shown by onPrintClick. With three codes returned, labelCount becomes
     * 3 and printNextLabel prints indices 2, 1 and 0; an empty or failed result prints nothing.
     */
    private fun onStockCodesLoaded(infoResult: InfoResult<List<GoodsStockCode>>) {
        delegate.dismissProgress()
        if (infoResult.isSuccess) {
            labelCount = infoResult.data?.size ?: 0
            if (labelCount > 0) {
                delegate.showProgress(null)
                printNextLabel()
            }
        }
    }

    /**
     * Labels still to print; printNextLabel decrements it before each label and uses it as the
     * index into the code list.
     */
    private var labelCount: Int = 0

    /**
     * Rebuilds the selection from scratch, either all items or none, then calls onSelectionChanged
     * so the add button and check-all box follow.
     */
    private fun onCheckAllChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val adapter = delegate.stockCodeListAdapter
        adapter.selectedGoods.clear()
        if (isChecked) {
            adapter.selectedGoods.addAll(
                adapter.items ?: emptyList()
            )
        }
        adapter.notifyDataSetChanged()
        adapter.onSelectionChanged?.invoke()
    }

    // 添加商品
    private fun onAddGoodsClick(v: View) {
        showGoodsSelectDialog()
    }

    // 调用打印机打印
    private fun onPrintClick(v: View) {
        // 检查连接状态
        val connectState = PrinterConnectStateLiveData.value
        // A null state, meaning none was posted yet, or any value other than 2 opens the
        // connect-printer screen instead of printing.
        if (connectState == null || connectState != 2) {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    StockCodeConnectPrinterActivity::class.java
                )
            )
            return
        } else {
            // 检查商品选择
            if (delegate.stockCodeListAdapter.selectedGoods.size > 100) {
                ToastHelper.showToast(requireActivity(), "所选商品最大不能超过100个！")
            } else if (delegate.stockCodeListAdapter.selectedGoods.size > 0) {
                // 转换数据结构：IntentionGoods -> CreateStockCode
                val selectedGoods = delegate.stockCodeListAdapter.selectedGoods
                // Null goods fields are sent as empty strings; number is passed as is.
                val createStockCodes = selectedGoods.map { goods ->
                    CreateStockCode(
                        goodsCode = goods.goodsCode ?: "",
                        goodsCategoryId = goods.goodsCategoryId ?: "",
                        specCode = goods.specCode ?: "",
                        number = goods.number
                    )
                }
                delegate.showProgress(null)

                getWarehouseModel().run {
                    createStockCode(CreateStockCodeRequest(createStockCodes))
                }
            } else {
                ToastHelper.showToast(requireActivity(), "请至少选择一个商品！")
            }
        }
    }

    // 显示商品选择对话框
    private fun showGoodsSelectDialog() {
        // The dialog gets the current items, cast to ArrayList. On confirm, its selection replaces
        // the whole list as a single page whose size equals the selection count.
        val activity = requireActivity()
        // 创建对话框实例
        val dialog = StockCodeGoodsSelectDialog(delegate.stockCodeListAdapter.items as ArrayList<IntentionGoods>?)
        // 显示对话框
        dialog.show(activity.supportFragmentManager, "StockCodeGoodsSelectDialog")
        dialog.confirmListener = { selectedGoods ->
            delegate.onPageLoaded(
                PageResponse(
                    1,
                    selectedGoods.size,
                    selectedGoods
                )
            )
            // 确保全选状态与列表状态同步
            if (delegate.stockCodeListAdapter.selectedGoods.size
                < delegate.stockCodeListAdapter.itemCount) {
                delegate.viewBinding.checkAllBox.setOnCheckedChangeListener(null)
                delegate.setCheckAll(false)
                bindCheckAllListener()
            }
            delegate.showCartTotal(delegate.stockCodeListAdapter.items.size)
        }
    }

    /**
     * Items are matched by goodsCode only, so any item sharing a code with a selected one is
     * removed too. The cost is selected count times item count.
     */
    private fun removeSelectedGoods() {
        // 把选中的商品从列表中移除
        delegate.stockCodeListAdapter.selectedGoods.forEach { selected ->
            val it = delegate.stockCodeListAdapter.items.iterator()
            while (it.hasNext()) {
                val i = it.next()
                if (selected.goodsCode == i.goodsCode) {
                    it.remove()
                }
            }
        }
        delegate.stockCodeListAdapter.selectedGoods.clear()
        delegate.stockCodeListAdapter.notifyDataSetChanged()
        // 更新按钮状态
        delegate.updateAddGoodsButton()
        // 更新数量
        delegate.showCartTotal(delegate.stockCodeListAdapter.items.size)
    }

    // 获取仓库/物流 viewModel
    private fun getWarehouseModel() = warehouseModelLazy.value

    /**
     * 打印逻辑
     */
    private fun printNextLabel() {
        // Recursive: each call sends one label, then calls itself, so the call depth grows with
        // the label count. The chain ends in one of three ways: labelCount dropping below 0
        // (cleanup), a missing printer, or any exception.
        try {
            labelCount--
            if (labelCount < 0) {
                removeSelectedGoods()
                delegate.dismissProgress()
                return
            }

            // Reads the LiveData's current value, so it must still be the list whose size set
            // labelCount.
            val stockCodesResult = getWarehouseModel().goodsStockCodeList.value!!.data
            val stockCode = stockCodesResult!![labelCount]

            // 创建新的LabelCommand实例
            val labelCommand = LabelCommand()
            // 标签设置
            labelCommand.addStrToCommand("SIZE 80 mm,62 mm\r\n", "GB2312") // 标签尺寸
            labelCommand.addStrToCommand("GAP 0 mm,0 mm\r\n", "GB2312") // 间隙
            labelCommand.addStrToCommand(
                "DIRECTION " + LabelCommand.DIRECTION.FORWARD.value + "," + LabelCommand.MIRROR.NORMAL.value + "\r\n",
                "GB2312"
            )
            labelCommand.addStrToCommand("SET RESPONSE " + LabelCommand.RESPONSE_MODE.ON.value + "\r\n", "GB2312")
            labelCommand.addStrToCommand("REFERENCE 0,0\r\n", "GB2312")
            labelCommand.addStrToCommand("SET TEAR " + EscCommand.ENABLE.ON.value.toInt() + "\r\n", "GB2312")
            labelCommand.addStrToCommand("CLS\r\n", "GB2312")


            // Outer frame from (10,10) to (620,472), 12 dots thick.
            labelCommand.addBox(10, 10, 620, 472, 12) // 外边框
            // 横线
            for (i in 0..4) {
                if (i < 4) labelCommand.addBar(
                    10,
                    12 * i * 8 - 20,
                    610,
                    4
                )
                else labelCommand.addBar(
                    10,
                    12 * i * 8 - 20,
                    302,
                    4
                )
            }

            // 产品库存码
            val assetCode =
                String.format("产品库存码：%s", stockCode.goodsStockCode)
            // The five text rows sit at y 41, 120, 216, 312 and 408, each between two bars.
            labelCommand.addText(
                26,
                14 + 27,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                assetCode
            )
            // 商品名称
            val goodsName = String.format("商品名称：%s", stockCode.name)
            labelCommand.addText(
                26,
                14 + 106,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                goodsName
            )
            // 商品规格
            val goodsSpec = String.format("商品规格：%s", stockCode.spec)
            labelCommand.addText(
                26,
                14 + 202,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                goodsSpec
            )
            // 商品位置
            val goodsLocation = String.format("库位：%s", stockCode.locationName)
            labelCommand.addText(
                26,
                14 + 298,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                goodsLocation
            )

            // 打印日期
            val date = String.format("打印时间：%s", DateUtils.getCurrentTime("yyyy-MM-dd"))
            labelCommand.addText(
                26,
                14 + 394,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                date
            )
            // 画框
            labelCommand.addBox(10, 260 + 8, 312, 472, 4)

            // 二维码
            try {
                // The QR code encodes the goodsStockCode text. It is built as a 320 by 320 bitmap
                // and passed to addBitmap at (362,274) with 180 as the width argument.
                val options = HmsBuildBitmapOption.Creator()
                    .setBitmapBackgroundColor(Color.WHITE)
                    .setBitmapColor(Color.BLACK)
                    .setBitmapMargin(1)
                    .create()
                val stockCodeBitmap = ScanUtil.buildBitmap(
                    stockCode.goodsStockCode, HmsScanBase.QRCODE_SCAN_TYPE,
                    320, 320, options
                )

                labelCommand.addBitmap(362, 260 + 14, 180, stockCodeBitmap)
            } catch (e: WriterException) {
                Logger.logError(e.message)
            }

            // Prints one copy, sounds the buzzer, then sends the cash-drawer pulse command.
            labelCommand.addStrToCommand("PRINT 1,1\r\n", "GB2312")
            labelCommand.addStrToCommand("SOUND 2,100\r\n", "GB2312")
            labelCommand.addCashdrwer(LabelCommand.FOOT.F5, 255, 255)

            val datas: Vector<Byte> = labelCommand.command

            // 发送数据
            if (DeviceConnFactoryManager.deviceConnFactoryManagers[0] == null) {
                Log.d("TAG", "sendLabel: 打印机为空")
                delegate.dismissProgress()
                return
            }
            DeviceConnFactoryManager.deviceConnFactoryManagers[0].sendData(datas)
            // The next label is built as soon as sendData returns; nothing waits for a printer
            // response.
            printNextLabel()
        } catch (e: Exception) {
            // Any failure, such as a missing list or an index out of range, ends the chain without
            // removing the selected goods.
            e.printStackTrace()
            delegate.dismissProgress()
        }
    }

}
