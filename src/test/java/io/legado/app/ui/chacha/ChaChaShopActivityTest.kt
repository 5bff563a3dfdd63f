/*
 * Tests ChaChaShopActivity on the server provided by StandInTest. Products list first. Buying
 * while logged out opens the account screen. Buying while logged in creates an order that stays
 * unpaid, and the orders tab shows it. Once the test marks the user as paid on the server, the
 * next purchase is shown as paid above the earlier order.
 */
package io.legado.app.ui.chacha

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.legado.app.R
import io.legado.app.chacha.ChaChaApi
import io.legado.app.ui.main.community.StandInTest
import io.legado.app.ui.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChaChaShopActivityTest : StandInTest() {

    /**
     * Text of view id in the list's i-th row.
     */
    private fun ViewGroup.row(i: Int, id: Int) = getChildAt(i).findViewById<TextView>(id)!!.text.toString()

    @Test
    fun productsBuyUnpaidAndOrders() {
        val shop = Robolectric.buildActivity(ChaChaShopActivity::class.java).setup().get()
        val list = shop.findViewById<ViewGroup>(R.id.ll_list)!!
        settle { list.childCount == 2 }
        assertEquals("VIP月卡", list.row(0, R.id.tv_name))
        // Price is shown with two decimals, then "· 库存" and the stock count.
        assertEquals("¥15.00 · 库存 99", list.row(0, R.id.tv_price))
        // Buying needs a login.
        list.getChildAt(0).findViewById<View>(R.id.btn_buy)!!.performClick()
        // With no session, buying starts ChaChaAccountActivity instead of creating an order.
        assertEquals(ChaChaAccountActivity::class.java.name, shadowOf(shop).nextStartedActivity.component!!.className)

        // The billing stand-in leaves the order unpaid; nothing in the app pays it.
        runBlocking { ChaChaApi.register("reader", "reader") }
        list.getChildAt(1).findViewById<View>(R.id.btn_buy)!!.performClick()
        // After a purchase the list switches to the orders tab. It waits for the one row to show a
        // status.
        settle { list.childCount == 1 && list.getChildAt(0).findViewById<View>(R.id.tv_status) != null }
        assertEquals("订单已创建，等待支付", ShadowToast.getTextOfLatestToast())
        assertEquals("VIP年卡", list.row(0, R.id.tv_product))
        assertEquals("待支付", list.row(0, R.id.tv_status))

        // Paid only when the test itself says so.
        server.community.paid.add("reader")
        shop.findViewById<View>(R.id.tv_tab_products)!!.performClick()
        // Back on the products tab. It waits until the rows have buy buttons again.
        settle { list.childCount == 2 && list.getChildAt(0).findViewById<View>(R.id.btn_buy) != null }
        list.getChildAt(0).findViewById<View>(R.id.btn_buy)!!.performClick()
        settle { list.childCount == 2 && list.getChildAt(0).findViewById<View>(R.id.tv_status) != null }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        // Newest order first: the monthly card just paid, then the earlier unpaid yearly card.
        // substringBefore drops anything after the status word.
        assertEquals(listOf("已支付", "待支付"), (0..1).map { list.row(it, R.id.tv_status).substringBefore(' ') })
    }
}
