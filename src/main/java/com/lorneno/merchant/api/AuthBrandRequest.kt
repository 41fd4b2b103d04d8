/*
 * Request object extending BaseRequest that holds a brand ID, the province, city and county codes
 * with their names, and the start and end of the authorization period, all as nullable strings.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class AuthBrandRequest(val brandId: String?, //	品牌ID
                            val provinceCode: String?, //	授权省区编码
                            val province: String?, //	授权省区
                            val cityCode: String?, //	授权城市编码
                            val city: String?, //	授权城市
                            val areaCode: String?, //	授权县区编码
                            val area: String?, //	授权县区
                            val authTimeBegin: String?, //	授权开始时间
                            val authTimeEnd: String?
) : BaseRequest()
