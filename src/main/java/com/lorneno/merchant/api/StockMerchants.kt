package com.lorneno.merchant.api

/**
 * An id and a name: a store in the stock query, or a vehicle or displacement option in the
 * category filters.
 */
data class StockMerchants(
    val id: String,
    val name: String
)
