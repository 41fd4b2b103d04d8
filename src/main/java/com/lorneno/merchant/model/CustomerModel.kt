/*
 * Fetches customer detail and paged lists, uploads attachment files and sends images for OCR,
 * delivering each outcome through its own LiveData. Each public method passes launch a target
 * MutableLiveData together with a suspend API call, and callers observe the matching read-only
 * LiveData view. File-based calls first go through buildUploadPart, which names the file from its
 * Uri and wraps its content as a multipart field called "file". A numeric type code picks both the
 * endpoint and the LiveData, so results for different attachment slots or document kinds are kept
 * apart.
 */
package com.lorneno.merchant.model

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorneno.merchant.AppDroid
import core.app.network.request.progress.ProgressListener
import core.app.network.request.progress.ProgressRequestBody
import app.network.api.CommonApi
import app.network.api.CustomerApi
import app.network.api.CustomerDetail
import com.lorneno.merchant.api.Attach
import com.lorneno.merchant.api.CustomerListResponse
import com.lorneno.merchant.api.CustomerOwner
import com.lorneno.merchant.api.DriverFront
import com.lorneno.merchant.api.IdCardBack
import com.lorneno.merchant.api.IdCardFace
import com.lorneno.merchant.api.IdNameBean
import com.lorneno.merchant.api.OcrInvoice
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody

class CustomerModel : AppModel() {
    /**
     * Internal rather than private so that the extension functions in the sibling files of this
     * package can call it; the proxy is built only on first use.
     */
    internal val customerApi: CustomerApi by lazy { create(CustomerApi::class.java) }

    /**
     * Routes the result to detailMutable, which is observed through detailData.
     */
    fun detail(id: String) {
        launch(detailMutable) {
            customerApi.getCustomer(id)
        }
    }

    /**
     * Alias for detail with the same behaviour.
     */
    fun loadDetail(id: String) = detail(id)

    /**
     * Pages through customers; merchantName is passed on unchanged, so null is handed to
     * getCustomerPage as is.
     */
    fun list(
        pageNum: Int, pageSize: Int, merchantName: String?
    ) {
        launch(listMutable) {
            customerApi.getCustomerPage(pageNum, pageSize, merchantName)
        }
    }


    private val listMutable = MutableLiveData<InfoResult<PageResponse<CustomerListResponse>>>()
    val listData: LiveData<InfoResult<PageResponse<CustomerListResponse>>> = listMutable

    val dropDownData = MutableLiveData<InfoResult<List<IdNameBean>>>()

    private val addState = MutableLiveData<InfoResult<*>>()
    val addStateLive: LiveData<InfoResult<*>> = addState

    private val detailMutable = MutableLiveData<InfoResult<CustomerDetail>>()
    val detailData: LiveData<InfoResult<CustomerDetail>> = detailMutable

    private val transferState = MutableLiveData<InfoResult<*>>()
    val transferStateLive: LiveData<InfoResult<*>> = transferState

    private val ownerMutable = MutableLiveData<InfoResult<CustomerOwner>>()
    val ownerData: LiveData<InfoResult<CustomerOwner>> = ownerMutable

    private val updateState = MutableLiveData<InfoResult<*>>()
    val updateStateLive: LiveData<InfoResult<*>> = updateState


    /**
     * Builds a part named "file" whose body streams the Uri content with a fixed octet-stream
     * media type, whatever the actual file type.
     */
    private fun buildUploadPart(
        fileUri: Uri,
        uploadProgressListener: ProgressListener? = null,
    ): MultipartBody.Part {
        val context = AppDroid.getInstance().applicationContext
        // Falls back to a timestamp name with the extension guessed from the MIME type
        val fileName = when (fileUri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                // A null projection asks for all columns; only DISPLAY_NAME is read below.
                val cursor = context.contentResolver.query(fileUri, null, null, null, null, null)
                (cursor?.let {
                    it.moveToFirst()
                    val disPlayName = it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                    // The cursor is closed before the name is returned.
                    it.close()
                    disPlayName
                } ?: run {
                    val mimoType =
                        MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(fileUri))
                    System.currentTimeMillis().toString() + "." + mimoType
                })
            }
            ContentResolver.SCHEME_FILE -> fileUri.toFile().name
            else -> {
                val mimoType =
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(fileUri))
                System.currentTimeMillis().toString() + "." + mimoType
            }
        }
        val mediaType = "application/octet-stream".toMediaTypeOrNull()
        // The body is given the Uri itself rather than bytes, and the progress listener is passed
        // through, null included.
        val requestBody =
            ProgressRequestBody(AppDroid.getInstance().applicationContext, mediaType, fileUri, uploadProgressListener)
        return MultipartBody.Part.createFormData("file", fileName, requestBody)
    }

    private val commonApi: CommonApi by lazy { create(CommonApi::class.java) }

    /**
     * One LiveData per attachment slot, so an upload for slot 2 never overwrites the result shown
     * for slot 1.
     */
    private val uploadAttach1Mutable = MutableLiveData<InfoResult<Attach>>()
    val uploadAttach1Data: LiveData<InfoResult<Attach>> = uploadAttach1Mutable

    private val uploadAttach2Mutable = MutableLiveData<InfoResult<Attach>>()
    val uploadAttach2Data: LiveData<InfoResult<Attach>> = uploadAttach2Mutable

    private val uploadAttach3Mutable = MutableLiveData<InfoResult<Attach>>()
    val uploadAttach3Data: LiveData<InfoResult<Attach>> = uploadAttach3Mutable

    private val uploadAttach4Mutable = MutableLiveData<InfoResult<Attach>>()
    val uploadAttach4Data: LiveData<InfoResult<Attach>> = uploadAttach4Mutable

    private val uploadAttach5Mutable = MutableLiveData<InfoResult<Attach>>()
    val uploadAttach5Data: LiveData<InfoResult<Attach>> = uploadAttach5Mutable

    /**
     * Type 1 to 5 selects the slot and all slots hit the same uploadFile endpoint; any other value
     * starts nothing and leaves every LiveData untouched.
     */
    fun upload(fileUri: Uri, type: Int) {
        when (type) {
            1 -> {
                launch(uploadAttach1Mutable) {
                    // buildUploadPart is called inside the block, so the content query and file
                    // naming happen as part of the launched work, not synchronously in upload.
                    commonApi.uploadFile(buildUploadPart(fileUri, null))
                }
            }
            2 -> {
                launch(uploadAttach2Mutable) {
                    commonApi.uploadFile(buildUploadPart(fileUri, null))
                }
            }
            3 -> {
                launch(uploadAttach3Mutable) {
                    commonApi.uploadFile(buildUploadPart(fileUri, null))
                }
            }
            4 -> {
                launch(uploadAttach4Mutable) {
                    commonApi.uploadFile(buildUploadPart(fileUri, null))
                }
            }
            5 -> {
                launch(uploadAttach5Mutable) {
                    commonApi.uploadFile(buildUploadPart(fileUri, null))
                }
            }
        }
    }


    private val ocrIdFaceMutable = MutableLiveData<InfoResult<IdCardFace>>()
    val ocrIdFaceData: LiveData<InfoResult<IdCardFace>> = ocrIdFaceMutable


    private val ocrIdBackMutable = MutableLiveData<InfoResult<IdCardBack>>()
    val ocrIdBackData: LiveData<InfoResult<IdCardBack>> = ocrIdBackMutable


    private val ocrDriverFrontMutable = MutableLiveData<InfoResult<DriverFront>>()
    val ocrDriverFrontData: LiveData<InfoResult<DriverFront>> = ocrDriverFrontMutable


    private val ocrInvoiceMutable = MutableLiveData<InfoResult<OcrInvoice>>()
    val ocrInvoiceData: LiveData<InfoResult<OcrInvoice>> = ocrInvoiceMutable

    /**
     * Type 1 reads an ID card face, 2 its back, 3 a driver licence and 5 an invoice; type 4 or any
     * other value starts nothing, so no OCR LiveData changes.
     */
    fun ocrByUri(fileUri: Uri, type: Int) {
        when (type) {
            1 -> {
                launch(ocrIdFaceMutable) {
                    customerApi.ocrIdCardFace(buildUploadPart(fileUri, null))
                }
            }
            2 -> {
                launch(ocrIdBackMutable) {
                    customerApi.ocrIdCardBack(buildUploadPart(fileUri, null))
                }
            }
            3 -> {
                launch(ocrDriverFrontMutable) {
                    customerApi.ocrDriverLicense(buildUploadPart(fileUri, null))
                }
            }
            5 -> {
                launch(ocrInvoiceMutable) {
                    customerApi.ocrInvoice(buildUploadPart(fileUri, null))
                }
            }
        }
    }


}
