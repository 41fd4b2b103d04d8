/*
 * Attaches the wait-receive layout to a ViewController and nests two helpers. LogisticsFragment
 * shows one logistics package. It reads logisticsInfo, index and total from its arguments, fills
 * its delegate's binding in dispatchCreate, and opens LogisticsActivity when the content view is
 * tapped. GoodsAdapter binds each order goods row. It picks the delivery label and, for partly
 * delivered items, a delivered-versus-waiting count.
 */
package com.lorneno.merchant.ui.order.detail.widget

import com.bumptech.glide.Glide
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import app.fragment.host.BasePageDelegate
import app.fragment.host.ViewController
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import com.lorneno.merchant.R
import com.lorneno.merchant.api.LogisticsInfo
import com.lorneno.merchant.api.OrderGoods
import app.ui.base.BaseFragment
import app.ui.base.BaseSimplePage
import app.ui.binding2.DeliveryItemBinding
import app.ui.binding2.OrderDetailLayoutLogisticsBinding
import app.ui.binding2.OrderDetailLayoutStateWaitReceiveBinding
import com.lorneno.merchant.model.OrderStateEnum
import com.lorneno.merchant.ui.order.logistics.LogisticsActivity

class OrderDetailWaitReceiveView(
    appDelegate: BasePageDelegate,
    superIndex: Int
) : ViewController(
    appDelegate,
    superIndex
) {
    // Reuses the binding cached on the controller, binding its view on first access
    val viewBinding: OrderDetailLayoutStateWaitReceiveBinding by lazy {
        // The nullable cast throws if extra already holds another type; only null triggers
        // binding.
        var binding = extra as OrderDetailLayoutStateWaitReceiveBinding?
        if (binding == null) {
            binding = OrderDetailLayoutStateWaitReceiveBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as OrderDetailLayoutStateWaitReceiveBinding
            extra = binding
        }
        binding
    }

    override fun getLayoutId(): Int = R.layout.order_detail_layout_state_wait_receive

    class LogisticsFragment : BaseFragment<LogisticsFragment.LogisticsDelegate>() {

        /**
         * Throws if the fragment has no arguments, or if the logisticsInfo entry is missing or not
         * a LogisticsInfo.
         */
        val logisticsInfo: LogisticsInfo by lazy {
            requireArguments().getParcelable<Parcelable>("logisticsInfo") as LogisticsInfo
        }

        /**
         * Zero-based position of this package; getInt yields 0 when the key is absent, as does
         * total below.
         */
        val index: Int by lazy { requireArguments().getInt("index") }

        val total: Int by lazy { requireArguments().getInt("total") }

        /**
         * Forwards the same LogisticsInfo under the logisticsInfo extra and starts the page from
         * the host activity.
         */
        private fun openLogistics(view: View) {
            val context: Context = requireActivity()
            val intent = Intent(context, LogisticsActivity::class.java).putExtra("logisticsInfo", logisticsInfo)
            context.startActivity(intent)
        }

        override fun dispatchCreate() {
            super.dispatchCreate()
            // Reading the lazy arguments here makes their checks fail before any view is changed.
            val logistics = logisticsInfo
            val index = index
            val total = total
            // The !! throws if the delegate is still null when this runs.
            delegate!!.apply {
                // Codes 0 to 4 map to string resources; any other code falls back to a fixed
                // literal not taken from resources.
                val stateText = when (logistics.state) {
                    0 -> getString(R.string.order_logistics_state_none)
                    1 -> getString(R.string.order_logistics_state_collected)
                    2 -> getString(R.string.order_logistics_state_way)
                    3 -> getString(R.string.order_logistics_state_received)
                    4 -> getString(R.string.order_logistics_state_exception)
                    else -> "未知"
                }
                // One package shows the bare label; otherwise the label is numbered from one, e.g.
                // index 1 of total 3 passes 2 to the format.
                if (total == 1) {
                    viewBinding.stateText.text = stateText
                } else {
                    viewBinding.stateText.text = getFormattedString(
                        R.string.order_logistics_state,
                        index + 1,
                        stateText
                    )
                }
                val traces = logistics.traces
                // Only the first trace fills the time and station; with null or empty traces those
                // two views keep their layout text.
                if (!traces.isNullOrEmpty()) {
                    val time = traces[0]
                    viewBinding.acceptTimeText.text = time.acceptTime
                    viewBinding.acceptStationText.text = time.acceptStation
                }
                // A tap on the view with id content opens the full logistics page.
                setClickListeners(::openLogistics, R.id.content)
            }
        }

        override fun getDelegateClass(): Class<LogisticsDelegate> = LogisticsDelegate::class.java

        class LogisticsDelegate : BaseSimplePage() {
            // Reuses the binding cached on the delegate, binding the content view on first access
            val viewBinding: OrderDetailLayoutLogisticsBinding by lazy {
                // The nullable cast throws if pendingData holds another type; a fresh bind uses
                // the first child of contentView.
                var binding = pendingData as OrderDetailLayoutLogisticsBinding?
                if (binding == null) {
                    binding = OrderDetailLayoutLogisticsBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, contentView.getChildAt(0)) as OrderDetailLayoutLogisticsBinding
                    pendingData = binding
                }
                binding
            }

            override fun getContentLayoutId(): Int = R.layout.order_detail_layout_logistics
        }
    }

    /**
     * Every position uses DeliveryItemBinding, so the holder's binding is cast to that type.
     */
    class GoodsAdapter(context: Context) : ItemAdapter<OrderGoods>(context, R.layout.order_goods_wait_receive_item) {

        override fun onBindViewHolder(
            holder: ItemViewHolder,
            position: Int
        ) {
            val item = getItem(position)
            val binding = holder.binding as DeliveryItemBinding
            Glide.with(context).load(item.specPic).into(binding.goodsCover)
            binding.goodsName.text = item.goodsName
            binding.spec.text = item.spec
            // A null state is looked up as an empty string instead of null.
            val state = OrderStateEnum.findByState(item.state ?: "")
            // Only a WaitDelivery match gets the waiting label; any other result, including no
            // match, is treated as delivered. Each branch sets deliveryNumber's visibility so that
            // a reused row never keeps it from an earlier item.
            if (state === OrderStateEnum.WaitDelivery) {
                binding.deliveryState.setText(R.string.order_state_wait_delivery)
                binding.deliveryNumber.visibility = View.GONE
            } else {
                binding.deliveryState.setText(R.string.order_state_delivery)
                // Fully delivered items hide the count. Partial ones show it, e.g. deliverNum 2
                // and waitDeliverNum 3 fill the format with 2 then 3.
                if (item.deliverAll) {
                    binding.deliveryNumber.visibility = View.GONE
                } else {
                    binding.deliveryNumber.visibility = View.VISIBLE
                    binding.deliveryNumber.text = context.getString(
                        R.string.order_detail_delivery_number,
                        item.deliverNum,
                        item.waitDeliverNum
                    )
                }
            }
            // The quantity line is set for every item, whatever its state.
            binding.number.text = context.getString(R.string.order_submit_total_number, item.number)
        }

        override fun getBinderClass(position: Int): Class<DeliveryItemBinding> =
            DeliveryItemBinding::class.java
    }
}
