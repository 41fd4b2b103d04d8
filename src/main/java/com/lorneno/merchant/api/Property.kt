package com.lorneno.merchant.api

/**
 * One base property (an agreement page, a phone number); propertyValue may hold HTML.
 */
data class Property(
    val propertyKey: String?,
    val propertyValue: String?
)
