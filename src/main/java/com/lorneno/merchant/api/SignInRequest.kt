/*
 * Request body carrying the phone number and code for sign-in, built on BaseRequest.
 */
package com.lorneno.merchant.api

import com.lorneno.merchant.base.api.BaseRequest

data class SignInRequest(
	/**
	 * 手机号
	 */
	val phone: String,
	/**
	 * 验证码
	 */
	val code: String,
): BaseRequest()
