/*
 * Shows products or the signed-in user's orders in one container, switched by two tabs. Each
 * switch restyles the tabs. If orders are wanted without a session, it opens the account screen
 * instead; otherwise it reloads the container from the API in lifecycleScope. Buying checks the
 * session too, opens any payment link the reply gives, and then switches to the orders tab.
 */
package io.legado.app.ui.chacha

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaProduct
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.databinding.ActivityChachaShopBinding
import io.legado.app.databinding.ItemChachaOrderBinding
import io.legado.app.databinding.ItemChachaProductBinding
import io.legado.app.utils.toastOnUi
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch

/**
 * The shop (VIP cards and other products) and my orders. Buying creates an order; paying it is
 * the billing side's: the screen opens the payment page the reply names and shows the order's
 * state as the server holds it.
 */
class ChaChaShopActivity : BaseActivity<ActivityChachaShopBinding>() {

    override val binding by viewBinding(ActivityChachaShopBinding::inflate)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.title = "商城"
        binding.tvTabProducts.setOnClickListener { select(orders = false) }
        binding.tvTabOrders.setOnClickListener { select(orders = true) }
        select(orders = false)
    }

    /**
     * Tabs are restyled first. When orders are asked for without a session, the account screen
     * opens and the list is not reloaded.
     */
    private fun select(orders: Boolean) {
        listOf(binding.tvTabProducts to !orders, binding.tvTabOrders to orders).forEach { (tab, selected) ->
            tab.setBackgroundResource(if (selected) R.drawable.bg_chacha_shop_tab_selected else R.drawable.bg_chacha_shop_tab)
            tab.setTextColor(if (selected) 0xFFFFFFFF.toInt() else ContextCompat.getColor(this, R.color.primaryText))
        }
        if (orders && !ChaChaSessionStore.isLogin) {
            startActivity(Intent(this, ChaChaAccountActivity::class.java))
            return
        }
        lifecycleScope.launch { if (orders) loadOrders() else loadProducts() }
    }

    private suspend fun loadProducts() {
        // A failure goes to showError, which clears the list. On success the list is cleared
        // before items are added, so a reload never stacks rows.
        runCatching { ChaChaApi.shopProducts() }.onSuccess { list ->
            binding.llList.removeAllViews()
            if (list.isEmpty()) hint("暂无商品")
            list.forEach { product ->
                val item = ItemChachaProductBinding.inflate(layoutInflater, binding.llList)
                item.tvName.text = product.product_name
                item.tvDetails.text = product.commodity_details
                item.tvPrice.text = "¥${product.commodity_price} · 库存 ${product.commodity_inventory}"
                // Buying is off when stock is zero or less.
                item.btnBuy.isEnabled = product.commodity_inventory > 0
                item.btnBuy.setOnClickListener { buy(product) }
            }
        }.onFailure { showError(it, "商品加载失败") }
    }

    private fun buy(product: ChaChaProduct) {
        if (!ChaChaSessionStore.isLogin) {
            startActivity(Intent(this, ChaChaAccountActivity::class.java))
            return
        }
        lifecycleScope.launch {
            runCatching { ChaChaApi.buyProduct(product.id) }.onSuccess { result ->
                (result.pay_url ?: result.url)?.takeIf { it.isNotBlank() }?.let {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ChaChaApi.fullResourceUrl(it))))
                }
                // Shows the server's content text if present, otherwise a message naming the new
                // order number.
                toastOnUi(result.content ?: "订单 ${result.order_number} 已创建")
                // Switching to orders reloads them, so the new order appears.
                select(orders = true)
            }.onFailure { toastOnUi(it.localizedMessage ?: "购买失败") }
        }
    }

    private suspend fun loadOrders() {
        // Only the first page, of up to 50 orders, is fetched.
        runCatching { ChaChaApi.shopOrders(1, 50) }.onSuccess { page ->
            binding.llList.removeAllViews()
            if (page.list.isEmpty()) hint("暂无订单")
            page.list.forEach { order ->
                val item = ItemChachaOrderBinding.inflate(layoutInflater, binding.llList)
                item.tvProduct.text = order.product_name
                item.tvOrderNumber.text = "订单号 ${order.order_number} · ¥${order.total_amount}"
                // Status 1 means paid and shows the payment time, which is empty when absent;
                // every other status reads as awaiting payment.
                item.tvStatus.text = if (order.status == 1) "已支付 ${order.payment_time.orEmpty()}" else "待支付"
            }
        }.onFailure { showError(it, "订单加载失败") }
    }

    private fun showError(error: Throwable, fallback: String) {
        binding.llList.removeAllViews()
        hint(error.localizedMessage ?: fallback)
    }

    private fun hint(text: String) {
        binding.llList.addView(TextView(this).apply {
            this.text = text
            // Padding is in pixels: 48 above and 48 below.
            setPadding(0, 48, 0, 48)
        })
    }
}
