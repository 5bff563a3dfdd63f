/*
 * Serves as a callback for the web service preference, with its behaviour picked by a type code.
 * Type 0 handles a tap: when the service is running, it offers to copy the host address or open it
 * in a browser and returns true, and when the service is stopped it returns false. Any other type
 * syncs the switch's checked state and summary with whether the service is running, and returns
 * Unit.
 */
package io.legado.app.ui.main.my

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

import io.legado.app.R
import io.legado.app.lib.prefs.SwitchPreference
import io.legado.app.service.WebService
import io.legado.app.utils.ToastUtils
import io.legado.app.utils.selector

class WebServiceSwitchListener(
    private val type: Int,
    private val fragment: MyFragment.MyPreferenceFragment
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        return when (type) {
            0 -> {
                val webServiceWeb = value as SwitchPreference
                if (!WebService.isRun) {
                    return false
                }
                // With no context the dialog is skipped, but true is still returned.
                fragment.context?.let {
                    // shows a selector dialog with the given items
                    it.selector(
                        arrayListOf("复制地址", "浏览器打开")
                    ) { _, index ->
                        when (index) {
                            // The index follows the order of the label list: 0 is the copy item
                            // and 1 is the browser item.
                            0 -> {
                                val clipboard =
                                    it.getSystemService(Context.CLIPBOARD_SERVICE)
                                            as ClipboardManager
                                val clip = ClipData.newPlainText(
                                    "web_service",
                                    WebService.hostAddress
                                )
                                clipboard.setPrimaryClip(clip)
                                ToastUtils.showToast(it, "复制成功")
                            }
                            1 -> fragment.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(WebService.hostAddress))
                            )
                        }
                    }
                }
                true
            }
            else -> {
                // If no preference with the key webService is found, nothing is changed.
                fragment.findPreference<SwitchPreference>("webService")?.let { webServicePref ->
                    webServicePref.isChecked = WebService.isRun
                    webServicePref.summary =
                        if (WebService.isRun) WebService.hostAddress
                        else fragment.getString(R.string.web_service_desc)
                }
                Unit
            }
        }
    }
}
