package com.lorneno.merchant.base.api

/**
 * One page of a list: records of the 1-based page [current] of [size], and the [total] count.
 */
class PageResponse<T>(
    val current: Int = 1,
    val size: Int = 10,
    val records: List<T>? = null,
    val total: Int = records?.size ?: 0
)
