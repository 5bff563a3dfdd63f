/*
 * An ArrayAdapter for the video switch dialog whose getView inflates or reuses a row and fills its
 * text1 with labelProvider's text for that item.
 */
package app.ui.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import io.legado.app.R

/**
 * 视频切换对话框适配器
 * 使用 R.layout.switch_video_dialog_item，在 text1 中显示每一项的文字
 */
class SwitchVideoDialogAdapter(
    context: Context,
    private val items: List<Any?>,
    private val labelProvider: (Any?) -> CharSequence
) : ArrayAdapter<Any?>(context, 0, items) {

    /**
     * The super constructor gets resource 0 because rows are built here. A recycled convertView is
     * reused, and the layout must contain text1 or the !! throws.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.switch_video_dialog_item, parent, false)
        val text = view.findViewById<TextView>(R.id.text1)!!
        text.text = labelProvider(items[position])
        return view
    }
}
