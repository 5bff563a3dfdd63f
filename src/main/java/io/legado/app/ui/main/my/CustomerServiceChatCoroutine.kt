/*
 * Opens a chat screen with the customer service account. It fetches that account's display name
 * off the main thread and falls back to a stored name if the fetch fails. It then starts the chat
 * activity by class name, but only if the fragment is still shown.
 */
package io.legado.app.ui.main.my

import android.content.Intent

import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCustomerServiceStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomerServiceChatCoroutine(
  private val fragment: MyFragment,
) {

  suspend operator fun invoke() {
    val loader = CustomerServiceNameLoader()
    val name = runCatching {
      withContext(Dispatchers.IO) { loader.load() }
    }.getOrElse {
      ChaChaCustomerServiceStore.customerDisplayName
    }
    // The fetch may outlast the fragment, and requireContext would throw once the fragment is
    // detached, so the method stops here instead.
    if (!fragment.isAdded || fragment.view == null) return
    Intent().setClassName(fragment.requireContext(), "io.legado.app.ui.main.community.CommunityChatActivity").apply {
      // user id of the customer service account
      putExtra("receiverId", 32L)
      putExtra("receiverName", name)
      fragment.startActivity(this)
    }
  }

  private class CustomerServiceNameLoader {
    suspend fun load(): String {
      return ChaChaCustomerServiceStore.formatCustomerDisplayName(
        ChaChaApi.userInfo(32L)
      )
    }
  }
}
