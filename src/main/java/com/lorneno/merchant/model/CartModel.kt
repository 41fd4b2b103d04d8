/*
 * Wraps cart requests to CartApi, each method running its call through launch with the private
 * MutableLiveData that backs its state, so results reach observers of the matching LiveData.
 * Successful add, update and batch delete set the shared BooleanStateLiveData flag to true, and
 * add and both deletes then call cartNum to refresh the global CartCountLiveData.
 */
package com.lorneno.merchant.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.CartApi
import app.state.flags.BooleanStateLiveData
import app.state.flags.CartCountLiveData
import com.lorneno.merchant.api.AddCartRequest
import com.lorneno.merchant.api.DeleteCartBatchRequest
import com.lorneno.merchant.api.PurchaseCart
import com.lorneno.merchant.api.UpdateCartRequest
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult

class CartModel : AppModel() {

    /**
     * Built on first use, so the CartApi service is only created when a cart method is first
     * called.
     */
    private val cartApi by lazy { create(CartApi::class.java) }

    /**
     * 获取购物车数量
     */
    private val _cartNumber = MutableLiveData<InfoResult<Int>>()
    /**
     * The result goes to _cartNumber, which is not exposed, so callers read the count through
     * CartCountLiveData (the cart count).
     */
    fun cartNum() {
        launch(_cartNumber) {
            // also returns the response unchanged, so the block's result still goes to _cartNumber
            // while the count is copied only on success.
            cartApi.getCartCount().also {
                if (it.isSuccess) {
                    CartCountLiveData.value = it.data
                }
            }
        }
    }

    /**
     * 购物车更新
     */
    private val _cartUpdate = MutableLiveData<InfoResult<PurchaseCart>>()
    val cartUpdate: LiveData<InfoResult<PurchaseCart>> = _cartUpdate

    fun updateCart(cartId: String, merchantId: String, specCode: String, number: Int) {
        launch(_cartUpdate) {
            cartApi.updateCart(
                cartId,
                UpdateCartRequest(merchantId, specCode, number)
            ).also {
                if (it.isSuccess) {
                    BooleanStateLiveData.value = true
                }
            }
        }
    }

    /**
     * 加入购物车
     */
    private val _addCartResult = MutableLiveData<InfoResult<PurchaseCart>>()
    val addCartResult: LiveData<InfoResult<PurchaseCart>> = _addCartResult

    fun addCart(distributorId: String, specCode: String, number: Int) {
        launch(_addCartResult) {
            cartApi.addToCart(
                AddCartRequest(distributorId, specCode, number)
            ).also {
                if (it.isSuccess) {
                    // Adding changes the total, so the count is fetched again before the flag is
                    // raised.
                    cartNum()
                    BooleanStateLiveData.value = true
                }
            }
        }
    }

    /**
     * 购物车列表
     */
    private val _cartPage = MutableLiveData<InfoResult<PageResponse<PurchaseCart>>>()
    val cartPage: LiveData<InfoResult<PageResponse<PurchaseCart>>> = _cartPage

    fun cartList(pageNum: Int, pageSize: Int) {
        launch(_cartPage) {
            // Every page request sends the fixed arguments "create_time" and 1, so callers choose
            // only the page number and size.
            cartApi.getCartPage(pageNum, pageSize, "create_time", 1)
        }
    }

    /**
     * 删除购物车商品
     */
    private val _cartDelete = MutableLiveData<InfoResult<*>>()

    /**
     * _cartDelete has no public LiveData, so callers see the outcome only through the refreshed
     * count.
     */
    fun deleteCart(cartId: String) {
        launch(_cartDelete) {
            cartApi.deleteCart(cartId).also {
                // Unlike deleteCartBatch, success here only refreshes the count and leaves
                // BooleanStateLiveData untouched.
                if (it.isSuccess) {
                    cartNum()
                }
            }
        }
    }

    /**
     * 批量删除购物车商品
     */
    private val _deleteCartResult = MutableLiveData<InfoResult<*>>()
    val deleteCartResult: LiveData<InfoResult<*>> = _deleteCartResult

    fun deleteCartBatch(cartIds: List<String>) {
        launch(_deleteCartResult) {
            cartApi.deleteCartBatch(DeleteCartBatchRequest(cartIds)).also {
                if (it.isSuccess) {
                    cartNum()
                    BooleanStateLiveData.value = true
                }
            }
        }
    }
}
