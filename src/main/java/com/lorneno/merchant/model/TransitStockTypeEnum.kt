/*
 * Logistics track states keyed by integer codes 0 to 5, each with display text.
 */
package com.lorneno.merchant.model

enum class TransitStockTypeEnum(val state: Int, val desc: String) {
    NoLogistic(0, "暂无轨迹信"),// 0.暂无轨迹信
    Received(1, "已揽收"),// 1.已揽收
    OnTheWay(2, "在途中"),// 2. 在途中
    Sign(3, "签收"),// 3. 签收
    ProblemPiece(4, "问题件"),// 4.问题件
    UnableQuery(5, "无法查询轨迹"),// 5.无法查询轨迹
    ;

    companion object {

    }
}
