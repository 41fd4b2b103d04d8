/*
 * Holds merchant screen state as pairs of a mutable LiveData and a read-only LiveData view. Most
 * request methods hand one MerchantApi or CommonApi call to the inherited launch helper, together
 * with the LiveData that call targets. The drop-down, transfer, owner and stock-order calls are
 * suspend functions that return their result straight to the caller instead. Create, update and
 * transfer set the shared MerchantRefreshEvent on success. Uploads and OCR calls wrap a URI in a
 * ProgressRequestBody inside a multipart part, and getFileName supplies the part's file name.
 */
package com.lorneno.merchant.model

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lorneno.merchant.api.AddMerchantRequest
import com.lorneno.merchant.api.AddressInfo
import com.lorneno.merchant.api.Attach
import com.lorneno.merchant.api.AuthBrandRequest
import com.lorneno.merchant.api.BankAccountLicense
import com.lorneno.merchant.api.Brand
import com.lorneno.merchant.api.BusinessLicense
import com.lorneno.merchant.api.IdNameBean
import com.lorneno.merchant.api.MerchantDetail
import com.lorneno.merchant.api.MerchantListResponse
import com.lorneno.merchant.api.MerchantOwner
import com.lorneno.merchant.api.MerchantTransferRequest
import com.lorneno.merchant.api.StockOrder
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.bean.Area
import core.app.network.request.progress.ProgressListener
import core.app.network.request.progress.ProgressRequestBody
import app.network.api.CommonApi
import app.network.api.MerchantApi
import app.state.flags.SelectedItemLiveData
import app.state.flags.MerchantRefreshEvent
import app.util.ParameterizedTypeImpl
import app.viewmodel.picker.AreaPickBean
import com.lorneno.merchant.AppDroid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type

/**
 * 商家数据管理类
 *
 */
class MerchantModel : AppModel() {

    /**
     * Both API proxies are built through the inherited create on first use, so constructing the
     * model does no API setup.
     */
    private val merchantApi by lazy { create(MerchantApi::class.java) }
    private val commonApi by lazy { create(CommonApi::class.java) }

    //1.商家列表
    val pageListData = MutableLiveData<InfoResult<PageResponse<MerchantListResponse>>?>()
    /**
     * The read-only view is the same object as pageListData, cast to LiveData so observers get no
     * setter through this type.
     */
    val pageList = pageListData as LiveData<InfoResult<PageResponse<MerchantListResponse>>?>

    /**
     * The paging arguments and the name filter go to the API unchanged, with pageListData as the
     * launch target.
     */
    fun list(pageNum: Int, pageSize: Int, merchantName: String) {
        launch(pageListData) {
            merchantApi.fetchMerchantPage(pageNum, pageSize, merchantName)
        }
    }

    //2.商家下拉字典
    val dropDownData = MutableLiveData<InfoResult<List<IdNameBean>>?>()
    /**
     * Suspends and returns the API result to the caller; this method does not write dropDownData.
     */
    suspend fun listDropDown(name: String) = merchantApi.fetchMerchantDropDown(name)

    //3.获取地址列表
    val addressData = MutableLiveData<InfoResult<AddressInfo>?>()
    /**
     * Reading and flattening run on Dispatchers.IO. The result then returns to viewModelScope's
     * main-thread context, which setValue on the shared SelectedItemLiveData needs. The result
     * goes to that shared object, not to a field of this class.
     */
    fun areaList() = viewModelScope.launch {
        val area = withContext(Dispatchers.IO) {
            // The asset is read whole into one string first. The ParameterizedTypeImpl describes a
            // List with Area as its element type, so Gson builds Area objects rather than generic
            // maps.
            val provinceList = Gson().fromJson<MutableList<Area>>(
                BufferedReader(InputStreamReader(AppDroid.sInstance.assets.open("province_city_region.json"))).readText(),
                ParameterizedTypeImpl(arrayOf<Type>(Area::class.java), null, List::class.java)
            )

            val optionItems: MutableList<MutableList<Area>> = ArrayList()
            val optionChildItems: MutableList<MutableList<MutableList<Area>>> = ArrayList()

            // Builds parallel index tables for a three-column picker: optionItems[i] lists the
            // cities of province i, and optionChildItems[i][j] lists the regions of city j in that
            // province. A province or city with null children still adds an empty list, so the
            // indexes stay aligned. For example, a province with three cities gives
            // optionItems[i].size 3 and optionChildItems[i].size 3.
            provinceList.forEach { first ->
                val optionItemList: MutableList<Area> = ArrayList()
                val optionItemChildList: MutableList<MutableList<Area>> = ArrayList()
                first.children?.forEach { second ->
                    optionItemList.add(second)
                    val optionChildList: MutableList<Area> = ArrayList()
                    second.children?.forEach { third ->
                        optionChildList.add(third)
                    }
                    optionItemChildList.add(optionChildList)
                }

                optionItems.add(optionItemList)
                optionChildItems.add(optionItemChildList)
            }

            // Keeps the parsed province list beside the two derived levels.
            AreaPickBean(provinceList, optionItems, optionChildItems)
        }
        SelectedItemLiveData.setValue(area)
    }

    //4.商家详细信息
    val detailData = MutableLiveData<InfoResult<MerchantDetail>?>()
    val detail = detailData as LiveData<InfoResult<MerchantDetail>?>
    /**
     * Another name for the same LiveData as detail, so observing either one gets the same updates.
     */
    val merchantDetailResult = detail
    fun detail(id: String) = launch(detailData) { merchantApi.fetchMerchantDetail(id) }

    //5.新增商家
    val addData = MutableLiveData<InfoResult<*>?>()
    val addResult = addData as LiveData<InfoResult<*>?>
    fun add(addMerchantRequest: AddMerchantRequest) = launch(addData) {
        merchantApi.createMerchant(addMerchantRequest).apply {
            // Success is also signalled through the shared MerchantRefreshEvent, so any observer of
            // that flag reacts to this create.
            if (isSuccess) MerchantRefreshEvent.setValue(true)
        }
    }

    //6.改变商家授权品牌
    val authBrandData = MutableLiveData<InfoResult<*>?>()
    val authBrandResult = authBrandData as LiveData<InfoResult<*>?>
    val cancelAuthBrandData = MutableLiveData<InfoResult<*>?>()
    val cancelAuthBrandResult = cancelAuthBrandData as LiveData<InfoResult<*>?>
    /**
     * Granting and cancelling use separate target LiveData pairs, which keeps their results apart.
     */
    fun authBrand(id: String, authBrandRequest: AuthBrandRequest) =
        launch(authBrandData) { merchantApi.authorizeBrand(id, authBrandRequest) }

    fun cancelAuthBrand(id: String) = launch(cancelAuthBrandData) { merchantApi.cancelBrandAuth(id) }

    //7.商家转让
    val merchantTransferData = MutableLiveData<InfoResult<*>?>()
    val merchantTransferResult = merchantTransferData as LiveData<InfoResult<*>?>
    /**
     * Unlike add and update, this is a suspend call that returns its result to the caller;
     * merchantTransferData is not written here.
     */
    suspend fun merchantTransfer(authBrandRequest: MerchantTransferRequest) =
        merchantApi.transferMerchant(authBrandRequest).apply {
            // A successful transfer sets the same shared MerchantRefreshEvent used by add and update.
            if (isSuccess) MerchantRefreshEvent.setValue(true)
        }

    //8.修改商家信息
    val updateData = MutableLiveData<InfoResult<*>?>()
    val updateResult = updateData as LiveData<InfoResult<*>?>
    fun update(id: String, updateMerchantRequest: AddMerchantRequest) = launch(updateData) {
        merchantApi.updateMerchant(id, updateMerchantRequest).apply {
            // A successful update sets the shared MerchantRefreshEvent like add and transfer, so
            // observers cannot tell these three apart by the flag alone.
            if (isSuccess) MerchantRefreshEvent.setValue(true)
        }
    }

    //9.查询商家负责人
    val ownerData = MutableLiveData<InfoResult<MerchantOwner>?>()
    val owner = ownerData as LiveData<InfoResult<MerchantOwner>?>
    /**
     * Returns the owner result directly to the calling coroutine; this method does not touch
     * ownerData or owner.
     */
    suspend fun queryOwner() = merchantApi.fetchOwner()

    //10.上传文件
    val attachData = MutableLiveData<InfoResult<Attach>?>()
    val queryOwnerData = MutableLiveData<InfoResult<*>?>()
    val queryOwnerResult = queryOwnerData as LiveData<InfoResult<*>?>
    val attachResult = attachData as LiveData<InfoResult<Attach>?>
    val attachUploadData = MutableLiveData<InfoResult<Attach>?>()
    val attachUploadResult = attachUploadData as LiveData<InfoResult<Attach>?>

    /**
     * The business licence and bank account uploads are identical except for their target
     * LiveData, which keeps the two results on separate streams. The caller's listener is handed
     * to ProgressRequestBody together with the URI.
     */
    fun uploadBusinessLicense(uri: Uri, progress: ProgressListener) = launch(attachData) {
        val context = AppDroid.sInstance
        val fileBody = ProgressRequestBody(
            context,
            "application/octet-stream".toMediaType(),
            uri, progress
        )
        // The form field name file and the resolved file name form the multipart part that is sent
        // to uploadFile.
        val filePart = MultipartBody.Part.createFormData(
            "file",
            getFileName(uri, context),
            fileBody
        )
        commonApi.uploadFile(filePart)
    }

    fun uploadBankAccountLicense(uri: Uri, progress: ProgressListener) = launch(attachUploadData) {
        val context = AppDroid.sInstance
        val fileBody = ProgressRequestBody(
            context,
            "application/octet-stream".toMediaType(),
            uri, progress
        )
        val filePart = MultipartBody.Part.createFormData(
            "file",
            getFileName(uri, context),
            fileBody
        )
        commonApi.uploadFile(filePart)
    }

    //11.ocr识别
    val businessLicenseData = MutableLiveData<InfoResult<BusinessLicense>?>()
    val businessLicenseResult = businessLicenseData as LiveData<InfoResult<BusinessLicense>?>
    /**
     * The OCR uploads pass null where the plain uploads pass a listener, and the reply type here
     * is BusinessLicense rather than Attach.
     */
    fun ocrBusinessLicense(uri: Uri) = launch(businessLicenseData) {
        val context = AppDroid.sInstance
        val fileBody = ProgressRequestBody(context, "application/octet-stream".toMediaType(), uri, null)
        val filePart = MultipartBody.Part.createFormData(
            "file",
            getFileName(uri, context),
            fileBody
        )
        merchantApi.uploadBusinessLicense(filePart)
    }

    val bankLicenseData = MutableLiveData<InfoResult<BankAccountLicense>?>()
    val bankLicenseResult = bankLicenseData as LiveData<InfoResult<BankAccountLicense>?>
    /**
     * Same shape as ocrBusinessLicense, but it calls the bank account endpoint and targets
     * bankLicenseData.
     */
    fun ocrBankAccountLicense(uri: Uri) = launch(bankLicenseData) {
        val context = AppDroid.sInstance
        val fileBody = ProgressRequestBody(context, "application/octet-stream".toMediaType(), uri, null)
        val filePart = MultipartBody.Part.createFormData(
            "file",
            getFileName(uri, context),
            fileBody
        )
        merchantApi.uploadBankAccountLicense(filePart)
    }

    //12.查询品牌列表
    val brandListData = MutableLiveData<InfoResult<List<Brand>>?>()
    val brandListResult = brandListData as LiveData<InfoResult<List<Brand>>?>
    fun brandList() = launch(brandListData) { merchantApi.fetchBrandList() }

    //13.查询地址
    val areaListData = MutableLiveData<InfoResult<List<Area>>?>()
    val areaListResult = areaListData as LiveData<InfoResult<List<Area>>?>
    val cityListData = MutableLiveData<InfoResult<List<Area>>?>()
    val cityListResult = cityListData as LiveData<InfoResult<List<Area>>?>
    /**
     * Null ids become empty strings before they reach cityList, so loadCities(x, null) takes the
     * empty-pid branch there.
     */
    fun loadCities(factoryId: String?, pid: String?) = cityList(factoryId.orEmpty(), pid.orEmpty())
    fun cityList(factoryId:String, pid:String){
        // An empty pid routes the API call to areaListData, and any non-empty pid routes the same
        // call to cityListData. The two picker levels therefore keep separate results even though
        // they share one endpoint.
        if (TextUtils.isEmpty(pid)){
            launch(areaListData) { merchantApi.fetchCityList(factoryId, pid) }
        }else {
            launch(cityListData) { merchantApi.fetchCityList(factoryId, pid) }
        }
    }

    //14.查询出库单据
    val stockOrderData = MutableLiveData<InfoResult<List<StockOrder>>?>()
    val stockOrderResult = stockOrderData as LiveData<InfoResult<List<StockOrder>>?>
    /**
     * Suspends and returns the orders for the given merchant id; stockOrderData is not written
     * here.
     */
    suspend fun stockOrder(merchantId: String) = merchantApi.fetchStockOrders("", "", merchantId)

    // Uses the display name of a content URI or the file name of a file URI;
    // otherwise falls back to a timestamp plus the extension of the MIME type.
    private fun getFileName(uri: Uri, context: Context): String {
        // name starts as null and stays null for a content URI whose query returns no cursor,
        // which sends it to the timestamp fallback below.
        var name: String? = null
        when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                // The query uses a null projection, so it asks for all columns; the cursor is
                // closed right after the first row is read.
                context.contentResolver.query(uri, null, null, null, null, null)?.let {
                    it.moveToFirst()
                    // Note it's called "Display Name".  This is
                    // provider-specific, and might not necessarily be the file name.
                    name =
                        it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                    it.close()
                }

                if (name == null){
                    val mimetype: String? = context.contentResolver.getType(uri)
                    // Example: a content URI with MIME type image/png and no display name gives
                    // the current millis followed by .png.
                    name = System.currentTimeMillis().toString() + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(mimetype)
                }
            }
            ContentResolver.SCHEME_FILE -> {
                // toFile needs the file scheme, which this branch guarantees, and only the file's
                // own name is kept.
                name = uri.toFile().name
            }
            else -> {
                // Other schemes skip any query and go straight to a name built from the timestamp
                // and the MIME extension.
                val mimetype: String? = context.contentResolver.getType(uri)
                name = System.currentTimeMillis().toString() + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(mimetype)
            }
        }
        // Every branch assigns name before reaching this point, so the assertion holds whenever
        // those branches return normally.
        return name!!
    }
}
