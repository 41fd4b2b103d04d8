/*
 * Holds an app-wide OrderStateEnum array that observers receive as one value.
 */
package app.state.flags

import androidx.lifecycle.MutableLiveData
import com.lorneno.merchant.model.OrderStateEnum

object OrderStateArrayLiveData : MutableLiveData<Array<OrderStateEnum>>()
