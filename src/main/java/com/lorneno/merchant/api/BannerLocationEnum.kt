package com.lorneno.merchant.api

/**
 * 返回参数，表示轮播图位置
 *
 */
enum class BannerLocationEnum(val type: String) {
    /**
     * 启动画面
     */
    AppStart("appStart"),
    /**
     * 首页上部轮播图
     */
    HomePageBanner("homePageBanner"),
    /**
     * 首页公告
     */
    HomePageAlert("homePageAlert"),
    /**
     * 首页
     */
    HomePage("homePage"),
    /**
     * 列表页
     */
    GoodsList("goodsList"),
    /**
     * 核销成功
     */
    OrderWriteOff("orderWriteOff")
}
