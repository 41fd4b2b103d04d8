/*
 * Sex codes "0", "1" and "2", each with a Chinese label.
 */
package com.lorneno.merchant.model

enum class SexTypeEnum(val state:String,val desc:String) {
    Man("0","男"),
    Woman("1","女"),
    Unknow("2","未知"),
    // 同一级别的放在上一行
    ;

    companion object{
        /**
         * Scans the constants in order and returns null for any code other than "0", "1" or "2".
         */
        fun findByState(state:String): SexTypeEnum? {
            values().forEach {
                if (it.state == state ) return it
            }
            return null
        }
    }
}
