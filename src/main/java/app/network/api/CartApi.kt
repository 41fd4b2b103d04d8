/*
 * Declares Retrofit calls for the purchase cart: a sorted, paged list, an item count, and add,
 * update, single delete and batch delete. Single-item calls put cartId in the path, while add,
 * update and batch delete send request bodies.
 */
package app.network.api

import com.lorneno.merchant.api.AddCartRequest
import com.lorneno.merchant.api.DeleteCartBatchRequest
import com.lorneno.merchant.api.PurchaseCart
import com.lorneno.merchant.api.UpdateCartRequest
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CartApi {

    @GET("client/dsPurchaseCart/page-list")
    suspend fun getCartPage(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderBy") orderBy: String,
        @Query("orderType") orderType: Int
    ): InfoResult<PageResponse<PurchaseCart>>

    @GET("client/dsPurchaseCart/nums")
    suspend fun getCartCount(): InfoResult<Int>

    @DELETE("client/dsPurchaseCart/{cartId}")
    suspend fun deleteCart(@Path("cartId") cartId: String): InfoResult<*>

    @PUT("client/dsPurchaseCart/update-cart/{cartId}")
    suspend fun updateCart(@Path("cartId") cartId: String,@Body request: UpdateCartRequest): InfoResult<PurchaseCart>

    /**
     * Retrofit's DELETE annotation does not allow a body. The generic HTTP annotation with hasBody
     * set sends the batch request as a DELETE that carries a body.
     */
    @HTTP(method = "DELETE", path = "client/dsPurchaseCart/batch", hasBody = true)
    suspend fun deleteCartBatch(@Body request: DeleteCartBatchRequest): InfoResult<*>

    @POST("client/dsPurchaseCart/add-cart")
    suspend fun addToCart(@Body request: AddCartRequest): InfoResult<PurchaseCart>

}
