/*
 * Review states, each pairing a string code with a Chinese label; ALL alone uses an empty code.
 */
package com.lorneno.merchant.model

enum class SanBaoStateEnum(val type: String, val desc: String) {
    ALL("", "全部"),
    RETAILER_WITHDRAWAL("retailer_withdrawal", "零售商撤销"),
    PENDING_VERIFICATION("pending_verification", "待核查"),
    PENDING_SUBMIT("pending_submit", "待提交"),
    AGENT_REVIEW("agent_review", "代理商审核中"),
    AGENT_REJECTION("agent_rejection", "代理商驳回"),
    FACTORY_REVIEW("factory_review", "主机厂审核中"),
    FACTORY_REJECTION("factory_rejection", "主机厂驳回"),
    APPROVAL("approval", "审核通过"),
    // 同一级别的放在上一行
    ;
}
