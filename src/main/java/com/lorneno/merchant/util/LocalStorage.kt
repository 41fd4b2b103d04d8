/*
 * Wraps the default MMKV store, created on first use, with typed get, put and remove helpers;
 * putObject stores a value as its Gson JSON text under the key, which can be read back through
 * getString.
 */
package com.lorneno.merchant.util

import android.content.SharedPreferences
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object LocalStorage {
    val kv: MMKV by lazy { MMKV.defaultMMKV() }

    /** The storage itself, for callers that reach it as an instance. */
    @JvmStatic
    val instance: LocalStorage
        get() = this

    fun getPreferences(): SharedPreferences = kv.preferences

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return kv.getBoolean(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        kv.putBoolean(key, value)
    }

    /**
     * Returns null when the key has no value.
     */
    fun getString(key: String): String? {
        return kv.getString(key, null)
    }

    fun putString(key: String, value: String?) {
        kv.putString(key, value)
    }

    fun remove(key: String) {
        kv.removeValueForKey(key)
    }

    fun putObject(key: String, value: Any) {
        val str = Gson().toJson(value)
        putString(key, str)
    }
}
