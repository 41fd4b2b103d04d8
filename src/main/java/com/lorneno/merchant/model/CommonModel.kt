/*
 * Wraps the shared back-end calls: protocol property lookup, banner lists, file upload, app
 * version check and invoice OCR. Each public method hands its own private MutableLiveData and a
 * suspend block to launch from AppModel, and observers read the matching read-only LiveData. Every
 * block builds its request and returns the InfoResult produced by commonApi. Uri-based uploads
 * become a multipart part named "file", with its file name worked out by fileName. commonApi
 * itself is created lazily, on the first call that uses it.
 */
package com.lorneno.merchant.model

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorneno.merchant.AppDroid
import core.app.network.request.progress.ProgressListener
import core.app.network.request.progress.ProgressRequestBody
import com.lorneno.merchant.api.Attach
import com.lorneno.merchant.api.Banner
import com.lorneno.merchant.api.BannerLocationEnum
import com.lorneno.merchant.api.OcrInvoice
import com.lorneno.merchant.api.Property
import com.lorneno.merchant.api.Version
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.framework.InfoResult
import app.network.api.CommonApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 通用
 */

class CommonModel : AppModel() {

    private val _propertyResult = MutableLiveData<InfoResult<Property>>()
    val propertyResult: LiveData<InfoResult<Property>> = _propertyResult

    /**
     * 获取协议配置
     */
    fun getProperty(propertyKey: String) {
        // The response code is kept, but data is rebuilt as a Property that carries the requested
        // key, so an observer can tell which key the value belongs to even when the response data
        // is null.
        launch(_propertyResult) {
            commonApi.getProperty(propertyKey).run {
                InfoResult(
                    code = code,
                    data = Property(propertyKey, data?.propertyValue)
                )
            }
        }
    }

    private val _bannerListResult = MutableLiveData<InfoResult<List<Banner>>>()
    val bannerListResult: LiveData<InfoResult<List<Banner>>> = _bannerListResult

    /**
     * 获取广告列表
     */
    fun bannerList(bannerLocationEnum: BannerLocationEnum) {
        launch(_bannerListResult) {
            commonApi.getBannerList(bannerLocationEnum.type).apply {
                // Tagging the result with the requested location lets one observer of
                // bannerListResult tell which location a list belongs to.
                extra = bannerLocationEnum
            }
        }
    }

    /**
     * Built through AppModel's create on first access, and then shared by every call in this
     * model.
     */
    private val commonApi: CommonApi by lazy {
        create(CommonApi::class.java)
    }

    private val _attachResult = MutableLiveData<InfoResult<Attach>>()
    val attachResult: LiveData<InfoResult<Attach>> = _attachResult

    /**
     * Streams the Uri's content as application/octet-stream, reporting to progress when one is
     * given, and posts the server's Attach result to attachResult.
     */
    fun upload(uri: Uri, progress: ProgressListener? = null) {
        launch(_attachResult) {
            ProgressRequestBody(
                AppDroid.getInstance().applicationContext, "application/octet-stream".toMediaType(), uri, progress
            ).run body@{
                // Inside this inner run, this is the file name string, so the body@ label is what
                // refers back to the ProgressRequestBody.
                fileName(uri, AppDroid.getInstance().applicationContext).run {
                    MultipartBody.Part.createFormData("file", this, this@body)
                }
            }.run {
                commonApi.uploadFile(this)
            }
        }
    }

    /**
     * Sends a local File under the same "file" field, using file.name as the part's file name
     * rather than going through fileName.
     */
    private suspend fun uploadFile(file: File): InfoResult<Attach> {
        return file.asRequestBody("application/octet-stream".toMediaType()).run {
            MultipartBody.Part.createFormData("file", file.name, this)
        }.run {
            commonApi.uploadFile(this)
        }
    }

    private suspend fun uploadUri(uri: Uri): InfoResult<Attach> {
        return buildFormPart(uri).run {
            commonApi.uploadFile(this)
        }
    }

    private val _versionResult = MutableLiveData<InfoResult<Version>>()
    val versionResult: LiveData<InfoResult<Version>> = _versionResult

    /**
     * 版本检查
     */
    fun versionCheck() {
        // Sends the fixed platform value "android" to the version check.
        launch(_versionResult) { commonApi.getAppVersion("android") }
    }

    private val _ocrInvoiceResult = MutableLiveData<InfoResult<OcrInvoice>>()
    val ocrInvoiceResult: LiveData<InfoResult<OcrInvoice>> = _ocrInvoiceResult

    fun ocrInvoice(uri: Uri) {
        // Sends the same kind of "file" part that upload builds, but to the OCR endpoint, with no
        // progress listener.
        launch(_ocrInvoiceResult) { buildFormPart(uri).run { commonApi.uploadInvoiceOcr(this) } }
    }

    private fun buildFormPart(uri: Uri,
                              progress: ProgressListener? = null): MultipartBody.Part {
        val context = AppDroid.getInstance().applicationContext
        val fileName = fileName(uri, context)
        return ProgressRequestBody(
            context, "application/octet-stream".toMediaType(), uri, null
        ).run {
            MultipartBody.Part.createFormData("file", fileName, this@run)
        }
    }

    /**
     * For content Uris, reads DISPLAY_NAME from the first row of the resolver query, and for file
     * Uris, uses the file's own name. For other schemes, or a null cursor, it falls back to the
     * current millisecond count plus an extension taken from the MIME type, such as ".jpg" for
     * image/jpeg.
     */
    private fun fileName(uri: Uri, context: Context): String {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor: Cursor? =
                context.contentResolver.query(uri, null, null, null, null, null)
            result = cursor?.run {
                moveToFirst()
                // getColumnIndexOrThrow throws if the provider has no DISPLAY_NAME column, and the
                // cursor is closed only after the name has been read.
                getString(getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)).also {
                    close()
                }
            }
        } else if (uri.scheme == "file") {
            File(uri.toFile().path).run {
                result = name
            }
        }
        //找不到就使用时间戳命名
        if (result == null) {
            result = "${System.currentTimeMillis()}" + "." +
                    MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(context.contentResolver.getType(uri))
        }
        // By this point result is non-null, because the timestamp fallback always assigns it.
        return result!!
    }
}
