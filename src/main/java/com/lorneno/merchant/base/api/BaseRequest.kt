package com.lorneno.merchant.base.api

/**
 * The base of the request bodies sent to the server; it adds no fields of its own.
 */
open class BaseRequest
