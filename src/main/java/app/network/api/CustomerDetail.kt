/*
 * Holds the full customer profile returned by CustomerApi.getCustomer. It combines contact data,
 * fields read from the identity card and driving licence, location, and consumption statistics.
 * Every date, including birthdays, validity ranges and the last active date, is kept as a plain
 * string and never parsed.
 */
package app.network.api

/**
 * Every property is a mutable constructor parameter with a default, so CustomerDetail() builds an
 * empty record. Strings start as null, counts and amounts start at zero, and driverLicense starts
 * as false, while the licence text fields stay null. As a data class, equals and hashCode use
 * every one of these var fields. Changing a field after the object is used as a hash set element
 * or map key therefore breaks later lookups.
 */
data class CustomerDetail(
    var id: String? = null,
    var salesUserId: String? = null,
    var salesUserName: String? = null,
    var avatar: String? = null,
    var customerName: String? = null,
    var phone: String? = null,
    /** 性别 */
    var sex: String? = null,
    /** 生日 */
    var birthday: String? = null,
    /** 客户类型 */
    var type: String? = null,
    /** 客户来源 */
    var origin: String? = null,
    /** 类别 */
    var tag: String? = null,
    /** 身份证（正面） */
    var idCardFront: String? = null,
    /** 身份证（反面） */
    var idCardBack: String? = null,
    /** 身份证号码 */
    var idCardNo: String? = null,
    /** 民族 */
    var nation: String? = null,
    /** 地址 */
    var idCardAddress: String? = null,
    /** 出生日期 */
    var idCardBirthday: String? = null,
    /** 签收机关 */
    var signOrg: String? = null,
    /** 有效期限起 */
    var validDateBegin: String? = null,
    /** 有效期限止 */
    var validDateEnd: String? = null,
    /** 是否有驾照 */
    var driverLicense: Boolean = false,
    /** 驾驶证原件 */
    var driverLicenseOriginal: String? = null,
    /** 驾驶证复印件 */
    var driverLicenseCopy: String? = null,
    /** 驾驶证号码 */
    var driverLicenseNo: String? = null,
    /** 国籍 */
    var nationality: String? = null,
    /** 住址 */
    var driverLicenseAddress: String? = null,
    /** 出生日期 */
    var driverLicenseBirthday: String? = null,
    /** 发证单位 */
    var issueUnit: String? = null,
    /** 初次领证日期 */
    var firstIssueDate: String? = null,
    /** 准驾车型 */
    var approveCarType: String? = null,
    /** 有效开始日期 */
    var driverLicenseValidBegin: String? = null,
    /** 有效结束日期 */
    var driverLicenseValidEnd: String? = null,
    /** 分销商 */
    var distributorName: String? = null,
    /** 创建时间 */
    var createTime: String? = null,
    /** 昵称 */
    var nickName: String? = null,
    /** 省 */
    var province: String? = null,
    /** 市 */
    var city: String? = null,
    /** 区域 */
    var area: String? = null,
    /** 最近活跃时间 */
    var lastActiveDate: String? = null,
    /** unionId */
    var unionId: String? = null,
    /** 消费次数 */
    var consumptionNumber: Int = 0,
    /** 消费金额 */
    var consumptionAmount: Double = 0.0,
    /** 近期消费金额 */
    var recentConsumptionAmount: Double = 0.0,
    /** 平均消费 */
    var averageConsumptionAmount: Double = 0.0,
    /** 报价次数 */
    var quotationNumber: Int = 0
)
