/*
 * Holds an app-wide OrderFollowTypeEnum array, replaced as a whole on each set.
 */
package app.state.flags

import androidx.lifecycle.MutableLiveData
import com.lorneno.merchant.model.OrderFollowTypeEnum

object OrderFollowTypeArrayLiveData : MutableLiveData<Array<OrderFollowTypeEnum>>()
