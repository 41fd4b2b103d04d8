/*
 * Lets screens run stock-in, stock-out, retail-order and vehicle-document requests against
 * StockCarApi and observe the outcomes as LiveData. Each public method hands launch, inherited
 * from AppModel, one private MutableLiveData and a block whose last expression is the API
 * response; the matching public LiveData is the read-only view that screens observe. Several
 * methods share one target, so an observer must know which call it made. Many of the changing
 * calls post true to a shared refresh flag only when the response reports isSuccess, so other
 * screens reload only after the server accepts the change.
 */
package com.lorneno.merchant.model

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorneno.merchant.api.OrderRejectRequest
import com.lorneno.merchant.api.StockIdsRequest
import com.lorneno.merchant.api.StockInCar
import com.lorneno.merchant.api.StockOutCarBindRequest
import com.lorneno.merchant.api.StockOutCarDirectRequest
import com.lorneno.merchant.api.StockOutCarRequest
import com.lorneno.merchant.api.StockOutRelationOrderRequest
import com.lorneno.merchant.api.StockScanQuery
import com.lorneno.merchant.api.VehicleCertification
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult

import app.network.api.StockCarApi
import app.state.flags.StockRefreshFlag
import app.state.flags.StockOutDirectRefreshFlag
import app.state.flags.RetailOrderRefreshFlag
import core.app.network.request.progress.ProgressRequestBody

import com.lorneno.merchant.AppDroid

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody

class QrCodeModel : AppModel() {

	/**
	 * 扫码结果
	 */
	private val stockScanResult = MutableLiveData<InfoResult<StockScanQuery>>()
	/**
	 * The upcast gives observers a read-only type; only launch calls inside this class get the
	 * mutable one. Both stockInCarUniqueCode and nothing else feed this stream.
	 */
	val stockScanResultData = stockScanResult as LiveData<InfoResult<StockScanQuery>>
	private val stockScanPageResult = MutableLiveData<InfoResult<PageResponse<StockScanQuery>>>()
	/**
	 * Stock-in pages from stockInCarPageList arrive here, not on stockInCarPageResultData.
	 */
	val stockScanPageResultData = stockScanPageResult as LiveData<InfoResult<PageResponse<StockScanQuery>>>
	private val stockOutPageResult = MutableLiveData<InfoResult<PageResponse<StockScanQuery>>>()
	/**
	 * Filled by stockOutCarPageList only.
	 */
	val stockOutPageResultData = stockOutPageResult as LiveData<InfoResult<PageResponse<StockScanQuery>>>
	/**
	 * Shared by orderConfirmAndOutBound, orderReject, stockInCarConfirmIn, stockOutCarBind,
	 * stockOutCarConfirmOut, stockOutCarDelete and stockOutCarDirectConfirmOut, so a single
	 * observer sees all seven kinds of outcome on one stream.
	 */
	private val actionResult = MutableLiveData<InfoResult<*>>()
	val actionResultData = actionResult as LiveData<InfoResult<*>>
	private val stringResult = MutableLiveData<InfoResult<String>>()
	val stringResultData = stringResult as LiveData<InfoResult<String>>

	/**
	 * 加入待入库列表
	 */
	private val stockInCarResult = MutableLiveData<InfoResult<*>>()
	val stockInCarResultData = stockInCarResult as LiveData<InfoResult<*>>

	private val stockOutCarResult = MutableLiveData<InfoResult<*>>()
	val stockOutCarResultData = stockOutCarResult as LiveData<InfoResult<*>>
	private val textResult = MutableLiveData<InfoResult<String>>()
	val textResultData = textResult as LiveData<InfoResult<String>>

	/**
	 * 删除待入库
	 */
	private val stockInCarDeleteResult = MutableLiveData<InfoResult<*>>()
	val stockInCarDeleteResultData = stockInCarDeleteResult as LiveData<InfoResult<*>>

	private val stockInCarPageResult = MutableLiveData<InfoResult<*>>()
	val stockInCarPageResultData = stockInCarPageResult as LiveData<InfoResult<*>>

	private val stockInCarCountResult = MutableLiveData<InfoResult<*>>()
	val stockInCarCountResultData = stockInCarCountResult as LiveData<InfoResult<*>>

	private val stockOutCarCountResult = MutableLiveData<InfoResult<*>>()
	val stockOutCarCountResultData = stockOutCarCountResult as LiveData<InfoResult<*>>

	private val stockOutCarPageResult = MutableLiveData<InfoResult<*>>()
	val stockOutCarPageResultData = stockOutCarPageResult as LiveData<InfoResult<*>>

	/**
	 * 待入库商品分组统计
	 */
	private val categoryCountResult = MutableLiveData<InfoResult<Map<String, Int>>>()
	/**
	 * Holds the counts from countStockInByCategory, typed as a map from String keys to Int counts.
	 */
	val categoryCountResultData = categoryCountResult as LiveData<InfoResult<Map<String, Int>>>

	/**
	 * 待出库商品分组统计
	 */
	private val stockOutCategoryCountResult = MutableLiveData<InfoResult<Map<String, Int>>>()
	/**
	 * Same map shape as categoryCountResult, but filled by stockOutCarCountByCategory with its
	 * isSold filter.
	 */
	val stockOutCategoryCountResultData = stockOutCategoryCountResult as LiveData<InfoResult<Map<String, Int>>>

	private val stockOutCarRelationResult = MutableLiveData<InfoResult<*>>()
	val stockOutCarRelationResultData = stockOutCarRelationResult as LiveData<InfoResult<*>>


	private val stockOutCarUnBindResult = MutableLiveData<InfoResult<*>>()
	val stockOutCarUnBindResultData = stockOutCarUnBindResult as LiveData<InfoResult<*>>

	/**
	 * 根据唯一码获取某辆车信息
	 */
	private val stockOutCarUniqueCodeResult = MutableLiveData<InfoResult<StockScanQuery>>()
	/**
	 * Fed by stockOutCarUniqueCode, kept apart from stockScanResult so stock-in and stock-out
	 * scans do not overwrite each other.
	 */
	val stockOutCarUniqueCodeResultData = stockOutCarUniqueCodeResult as LiveData<InfoResult<StockScanQuery>>

	private val vehicleCertificationActionResult = MutableLiveData<InfoResult<*>>()
	val vehicleCertificationActionResultData = vehicleCertificationActionResult as LiveData<InfoResult<*>>

	/**
	 * 车辆证件识别结果
	 */
	private val vehicleCertificationResult = MutableLiveData<InfoResult<VehicleCertification>>()
	val vehicleCertificationResultData = vehicleCertificationResult as LiveData<InfoResult<VehicleCertification>>

	/**
	 * The API is built through AppModel.create on the first method call and then reused for the
	 * life of this model.
	 */
	private val qrCodeApi: StockCarApi by lazy {
		create(StockCarApi::class.java)
	}

	///////////////////////////////////////////////////////////////////////////
	// 扫码
	///////////////////////////////////////////////////////////////////////////

	fun stockOutCarUniqueCode(uniqueCode: String) =
		launch(stockOutCarUniqueCodeResult) {
			qrCodeApi.scanStockOutUniqueCode(uniqueCode)
		}

	// 车辆OCR
	fun ocrVehicleCertification(uri: Uri) =
		launch(vehicleCertificationResult) {
			// The application context is used so that resolving and reading the uri does not
			// depend on any screen still being alive.
			val context = AppDroid.getInstance().applicationContext
			val contentType = "application/octet-stream".toMediaType()
			// Wraps the uri itself as the upload body with a generic binary type; the real file
			// type is not declared to the server.
			val body = ProgressRequestBody(context, contentType, uri, null)
			// file name: display name for content uris, file name for file uris, else timestamp plus extension
			val name = when (uri.scheme) {
				ContentResolver.SCHEME_CONTENT -> {
					// For content uris the provider's display name is preferred; if the query
					// returns no cursor, the timestamp fallback after the elvis is used instead.
					context.contentResolver.query(uri, null, null, null, null, null)
						?.run {
							moveToFirst()
							// getColumnIndexOrThrow throws if the provider has no display-name
							// column, which fails this launch block rather than falling back.
							val nameIndex = this.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
							getString(nameIndex).also {
								close()
							}
						}
						?: "${System.currentTimeMillis()}" +
							".${MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))}"
				}
				ContentResolver.SCHEME_FILE -> {
					// toFile is only valid for file-scheme uris, which this branch guarantees; the
					// name is the last path segment.
					uri.toFile().name
				}
				else -> {
					"${System.currentTimeMillis()}" +
						".${MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))}"
				}
			}
			// The server reads the upload from the form field "file". The name is derived above,
			// for example a uri of type image/jpeg with no display name becomes the current millis
			// followed by ".jpg".
			val file = MultipartBody.Part.createFormData("file", name, body)
			qrCodeApi.uploadVehicleCertification(file)
		}

	///////////////////////////////////////////////////////////////////////////
	// 零售出库
	///////////////////////////////////////////////////////////////////////////

	fun orderConfirmAndOutBound(id: String) =
		launch(actionResult) {
			// RetailOrderRefreshFlag is posted before result is returned, so list screens are told
			// to reload even if no one observes actionResultData.
			val result = qrCodeApi.confirmRetailOrderOut(id)
			if (result.isSuccess)
				RetailOrderRefreshFlag.postValue(true)
			result
		}

	fun orderReject(id: String, remark: String) =
		launch(actionResult) {
			// The remark travels in the request body; a failed rejection leaves the flag
			// untouched.
			val result = qrCodeApi.rejectRetailOrder(id, OrderRejectRequest(remark))
			if (result.isSuccess)
				RetailOrderRefreshFlag.postValue(true)
			result
		}

	///////////////////////////////////////////////////////////////////////////
	// 入库
	// 添加车
	///////////////////////////////////////////////////////////////////////////

	fun stockInCar(goodsStockCode: String, locationId: String) =
		launch(stockInCarResult) {
			// Adds one scanned item to the pending stock-in list. No refresh flag is posted here,
			// unlike confirm and delete.
			qrCodeApi.createStockIn(StockInCar(goodsStockCode, locationId))
		}

	fun stockInCarConfirmIn(ids: List<String>) =
		launch(actionResult) {
			// All ids go in one batch request, and success is reported once for the whole batch.
			val result = qrCodeApi.confirmStockIn(StockIdsRequest(ids))
			if (result.isSuccess) {
				StockRefreshFlag.postValue(true)
			}
			result
		}

	fun stockInCarCountByCategory() =
		launch(categoryCountResult) {
			qrCodeApi.countStockInByCategory()
		}

	fun stockInCarDelete(ids: List<String>) =
		launch(stockInCarDeleteResult) {
			// Result goes to its own stream, not to actionResult, so a delete can be told apart
			// from a confirm.
			val result = qrCodeApi.deleteStockInBatch(StockIdsRequest(ids))
			if (result.isSuccess) {
				StockRefreshFlag.postValue(true)
			}
			result
		}

	fun stockInCarPageList(
		goodsCategoryId: String?,
		pageNum: Int,
		pageSize: Int
	) =
		launch(stockScanPageResult) {
			// A null category is sent as an empty string rather than dropped from the request.
			qrCodeApi.fetchStockInPage(goodsCategoryId.orEmpty(), pageNum, pageSize)
		}

	fun stockInCarUniqueCode(uniqueCode: String) =
		launch(stockScanResult) {
			qrCodeApi.scanStockInUniqueCode(uniqueCode)
		}

	///////////////////////////////////////////////////////////////////////////
	// 出库
	///////////////////////////////////////////////////////////////////////////

	fun stockOutCar(body: StockOutCarRequest) =
		launch(stockOutCarResult) {
			// The outcome goes to stockOutCarResult, while the stock refresh is signalled on
			// StockRefreshFlag.
			val result = qrCodeApi.createStockOutCar(body)
			if (result.isSuccess) StockRefreshFlag.postValue(true)
			result
		}

	fun stockOutCarBind(id: String, body: StockOutCarBindRequest) =
		launch(actionResult) {
			// Binding touches a retail order, so the retail-order flag is posted rather than the
			// stock flag.
			val result = qrCodeApi.bindRetailOrder(id, body)
			if (result.isSuccess)
				RetailOrderRefreshFlag.postValue(true)
			result
		}

	fun stockOutCarConfirmOut(ids: List<String>) =
		launch(actionResult) {
			// Mirrors stockInCarConfirmIn for the stock-out list, using the same batch id request
			// type.
			val result = qrCodeApi.confirmStockOut(StockIdsRequest(ids))
			if (result.isSuccess) StockRefreshFlag.postValue(true)
			result
		}

	fun stockOutCarCountByCategory(isSold: Int) =
		launch(stockOutCategoryCountResult) {
			// isSold is passed to the server unchanged; this model gives its values no meaning.
			qrCodeApi.countStockOutByCategory(isSold)
		}

	fun stockOutCarDelete(ids: List<String>) =
		launch(actionResult) {
			val result = qrCodeApi.deleteStockOutBatch(StockIdsRequest(ids))
			if (result.isSuccess) StockRefreshFlag.postValue(true)
			result
		}

	fun stockOutCarDirectConfirmOut(body: StockOutCarDirectRequest) =
		launch(actionResult) {
			// Direct out-bound uses its own flag, StockOutDirectRefreshFlag, so only its listeners
			// reload.
			val result = qrCodeApi.confirmStockOutDirect(body)
			if (result.isSuccess) StockOutDirectRefreshFlag.postValue(true)
			result
		}

	fun stockOutCarPageList(
		goodsCategoryId: String?,
		isSold: Int,
		pageNum: Int,
		pageSize: Int
	) =
		launch(stockOutPageResult) {
			// Same null-to-empty handling of the category as stockInCarPageList, plus the isSold
			// filter.
			qrCodeApi.fetchStockOutPage(goodsCategoryId.orEmpty(), isSold, pageNum, pageSize)
		}

	fun stockOutCarRelationOrder(body: StockOutRelationOrderRequest) =
		launch(stockOutCarRelationResult) {
			// No refresh flag is posted here, so any reload after linking an order is left to the
			// observer of stockOutCarRelationResultData.
			qrCodeApi.bindStockOutRelationOrder(body)
		}

	fun stockOutCarUnBind(
		id: String,
		itemId: String,
		detailId: String
	) =
		launch(stockOutCarUnBindResult) {
			// The order id, item id and detail id are all passed to the server, which identifies
			// the bound entry to remove; success refreshes retail-order lists.
			val result = qrCodeApi.unbindRetailOrderItem(id, itemId, detailId)
			if (result.isSuccess) RetailOrderRefreshFlag.postValue(true)
			result
		}
}
