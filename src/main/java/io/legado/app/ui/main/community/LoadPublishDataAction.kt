/*
 * Loads what the publish screen needs: the section list and, when editing, the existing post. Both
 * requests run in one IO block, so a failure in either skips all UI updates. The results fill the
 * activity's selectedItems, spinner, text fields and image list, in that order, so spinner
 * positions line up with selectedItems indices.
 */
package io.legado.app.ui.main.community

import android.widget.ArrayAdapter
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCommunityPost
import io.legado.app.chacha.ChaChaCommunitySection
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPublishDataAction(private val activity: CommunityPublishPostActivity) {
    suspend operator fun invoke() {
        runCatching {
            withContext(Dispatchers.IO) { FetchPublishDataRequest(activity).fetch() }
        }.onSuccess { (sections, post) ->
            val sectionItems = sections.flatMap { section ->
                if (section.sub_section.isEmpty()) listOf(PublishSection(section.id, section.section_name ?: "未命名板块"))
                else section.sub_section.map { child -> PublishSection(child.id, "${section.section_name.orEmpty().ifBlank { "板块" }} / ${child.section_name.orEmpty().ifBlank { "默认板块" }}") }
            }.filter { it.id > 0L }
            // A section with no sub-sections gives one item; otherwise each sub-section gives an
            // item labelled "parent / child". Items with an id of 0 or below are dropped, so
            // spinner position i maps to selectedItems[i].
            activity.selectedItems = sectionItems
            if (sectionItems.isEmpty()) {
                activity.binding.statusText.setText("暂无可发布板块")
            } else {
                activity.binding.sectionSpinner.setAdapter(ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, sectionItems.map { it.name }))
                activity.binding.statusText.setText("请选择板块并填写内容")
            }
            if (post != null) {
                activity.binding.titleText.setText(post.title ?: "")
                // strip HTML tags and non-breaking space entities from the stored content
                activity.binding.contentText.setText(post.content.orEmpty().replace(Regex("<[^>]+>"), "").replace("&nbsp;", " ").trim())
                activity.imageUrls.clear()
                // Int.MAX_VALUE is passed as the limit, so the image count is not capped here.
                activity.imageUrls.addAll(CommunityImageExtractor.extractImageUrls(post, Int.MAX_VALUE))
                activity.refreshImageList()
                // The sub-section id is preferred when positive. For example, sub_section_id 0
                // with section_id 7 targets 7. If no item matches, index is -1 and the spinner
                // keeps its current selection.
                val targetSection = post.sub_section_id.takeIf { it > 0L } ?: post.section_id
                val index = activity.selectedItems.indexOfFirst { it.id == targetSection }
                if (index >= 0) activity.binding.sectionSpinner.setSelection(index)
            }
        }.onFailure {
            if (it !is kotlinx.coroutines.CancellationException) {
                activity.binding.statusText.setText(it.localizedMessage ?: "板块加载失败")
                ToastUtils.showToast(activity, it.localizedMessage ?: "板块加载失败")
            }
        }
    }

    private class FetchPublishDataRequest(private val activity: CommunityPublishPostActivity) {
        suspend fun fetch(): Pair<List<ChaChaCommunitySection>, ChaChaCommunityPost?> {
            val sections = ChaChaApi.communitySections()
            // A postId of 0 or below means a new post, so no post is fetched and post stays null.
            val post = if (activity.postId <= 0L) null else ChaChaApi.communityPostInfo(activity.postId)
            return sections to post
        }
    }
}
