package app.cache

import com.lorneno.merchant.api.Brand
import com.lorneno.merchant.api.Goods
import com.lorneno.merchant.api.UserMenus

/**
 * 本地缓存
 */
object AppCache {
    // 用户菜单
    lateinit var userMenus: List<UserMenus>

    // 品牌列表
    var brands : List<Brand> = ArrayList<Brand>()

    // 商品列表
    var goods: List<Goods> = ArrayList<Goods>()
}
