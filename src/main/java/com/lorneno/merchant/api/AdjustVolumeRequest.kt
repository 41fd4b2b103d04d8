package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

// ==================== 请求与响应模型 ====================

data class AdjustVolumeRequest(val volume: Int) : BaseRequest()
