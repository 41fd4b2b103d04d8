package app.viewmodel.picker

import com.lorneno.merchant.model.bean.Area

/**
 * 包含省、市、区的地区信息
 */
data class AreaPickBean(
    val provinceList: List<Area>,
    val cityList: List<List<Area>>?,
    val regionList: List<List<List<Area>>>?,
)
