/*
 * Checks that OrderStateEnum.findByState maps the server's camel-case state strings to their
 * constants and returns null for a state string that has no constant.
 */
package com.lorneno.merchant.model

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An order's state from the server picks the panel and label shown for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderStateEnumTest {

    @Test
    fun findByStateMapsServerStatesAndRejectsUnknownOnes() {
        assertEquals(OrderStateEnum.WaitDelivery, OrderStateEnum.findByState("waitDelivery"))
        assertEquals(OrderStateEnum.Reject, OrderStateEnum.findByState("reject"))
        assertNull(OrderStateEnum.findByState("shipped"))
    }
}
