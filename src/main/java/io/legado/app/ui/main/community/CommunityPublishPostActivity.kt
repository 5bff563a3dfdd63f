package io.legado.app.ui.main.community

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import io.legado.app.base.BaseActivity
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.databinding.ActivityCommunityPublishPostBinding
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.launch
import java.io.File

/**
 * Publishes a new post (extra "postId" 0 or none) or edits the post "postId": section (parent /
 * child), title, content and pictures, sent as one multipart form.
 */
class CommunityPublishPostActivity : BaseActivity<ActivityCommunityPublishPostBinding>() {

    public override val binding by lazy { ActivityCommunityPublishPostBinding.inflate(layoutInflater) }

    /**
     * A postId above 0 means editing; 0 means a new post.
     */
    val postId: Long by lazy { intent.getLongExtra("postId", 0L) }

    /** The spinner's entries. */
    var selectedItems: List<PublishSection> = emptyList()

    /** Pictures the post already has (when editing): URLs. */
    val imageUrls = ArrayList<String>()

    /** Pictures picked here, to be uploaded. */
    val pickedImages = ArrayList<Uri>()

    var submitting = false

    /** The pictures the edited post keeps, comma separated. */
    val uploadedImages: String get() = imageUrls.joinToString(",")

    /**
     * GetContent gives null when the picker is cancelled, and then nothing is added. Each pick
     * adds one image.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { pickedImages.add(it); refreshImageList() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.title = if (postId > 0) "编辑帖子" else "发布帖子"
        binding.btnPublish.text = if (postId > 0) "保存" else "发布"
        binding.statusText.text = "正在加载板块..."
        binding.btnAddImage.setOnClickListener { pickImage.launch("image/*") }
        binding.btnPublish.setOnClickListener { submit() }
        lifecycleScope.launch { LoadPublishDataAction(this@CommunityPublishPostActivity)() }
    }

    private fun submit() {
        if (!ChaChaSessionStore.isLogin) {
            toastOnUi("请先登录")
            return
        }
        // A second tap while a submission is running does nothing.
        if (submitting) return
        // With nothing selected (position -1) or no sections loaded, getOrNull gives null, which
        // shows "请选择板块".
        val section = selectedItems.getOrNull(binding.sectionSpinner.selectedItemPosition)
        // Text is trimmed, so whitespace-only input counts as empty.
        val title = binding.titleText.text?.toString()?.trim().orEmpty()
        val content = binding.contentText.text?.toString()?.trim().orEmpty()
        when {
            section == null -> toastOnUi("请选择板块")
            title.isBlank() -> toastOnUi("请输入标题")
            content.isBlank() -> toastOnUi("请输入内容")
            else -> {
                submitting = true
                binding.btnPublish.text = "提交中"
                lifecycleScope.launch { publishPost(title, content, section) }
            }
        }
    }

    /** The list of pictures: each one with a word that removes it. */
    fun refreshImageList() {
        binding.layoutImages.removeAllViews()
        (imageUrls.map { it to { imageUrls.remove(it); Unit } } + pickedImages.map { it.toString() to { pickedImages.remove(it); Unit } })
            .forEach { (name, remove) ->
                binding.layoutImages.addView(TextView(this).apply {
                    // Only the last path segment is shown: ".../a/b.jpg" shows as "b.jpg".
                    text = "移除  ${name.substringAfterLast('/')}"
                    // Raw pixels, not dp.
                    setPadding(0, 12, 0, 12)
                    setOnClickListener(ActionClickListener(2) { remove(); refreshImageList() })
                })
            }
    }

    /** The picked pictures copied into the cache, as files to upload. */
    fun copyToCacheFiles(context: Context): List<File> = pickedImages.mapIndexedNotNull { i, uri ->
        val file = File(context.cacheDir, "publish_${System.currentTimeMillis()}_$i.img")
        // A Uri that cannot be opened gives null, and mapIndexedNotNull drops that image.
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            ?.let { file }
    }

    companion object {
        const val initialState = 0
    }
}
