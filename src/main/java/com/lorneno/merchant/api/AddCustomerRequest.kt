/*
 * Holds the customer fields sent when adding a customer, as a data class built on BaseRequest.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

/**
 * The contact fields from customerName to tag must be given. The avatar, ID card and driver
 * licence details may be null, and invoice defaults to null, so callers can leave it out.
 */
data class AddCustomerRequest(
    val avatar: String?,
    val customerName: String,
    val phone: String,
    val sex: String,
    val birthday: String,
    val type: String,
    val origin: String,
    val tag: String,
    val idCardFront: String?,
    val idCardBack: String?,
    val idCardNo: String?,
    val nation: String?,
    val idCardAddress: String?,
    val idCardBirthday: String?,
    val signOrg: String?,
    val validDateBegin: String?,
    val validDateEnd: String?,
    val driverLicense: Boolean?,
    val driverLicenseOriginal: String?,
    val driverLicenseCopy: String?,
    val driverLicenseNo: String?,
    val nationality: String?,
    val driverLicenseAddress: String?,
    val driverLicenseBirthday: String?,
    val issueUnit: String?,
    val firstIssueDate: String?,
    val approveCarType: String?,
    val driverLicenseValidBegin: String?,
    val driverLicenseValidEnd: String?,
    val invoice: InvoiceRequest? = null
) : BaseRequest()
