/*
 * Builds the cover gallery screen in Compose over CoverGalleryViewModel. It collects the groups
 * and any pending message from the view model and keeps its own screen state in remembered
 * holders: search bar, chosen group, name dialog and delete target. Those holders go down to the
 * group cards, whose buttons write into them, and the dialogs at the end of CoverGalleryScreen
 * read them back and call the view model. Files come through two document pickers, one for images
 * of the selected group and one for zip archives.
 */
package io.legado.app.ui.config.covergallery

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.common.pageAccentColor
import app.ui.common.pageCardElevatedContainerColor
import app.ui.common.pageMutedIconTint
import app.ui.common.pageSecondaryTextColor
import io.legado.app.data.entities.CoverGalleryGroup
import io.legado.app.data.entities.CoverGalleryGroupWithImages
import io.legado.app.data.entities.CoverGalleryImage

/** One row of the gallery list: a group with its images. */
typealias CoverGalleryItem = CoverGalleryGroupWithImages

/**
 * A row's id is its group's id.
 */
fun CoverGalleryItem.galleryItemId(): Long = group.id

/** What the delete dialog asks about. */
sealed class DeleteTarget {
    /**
     * The delete dialog names this group and removes it through deleteGroup with its id.
     */
    data class Group(val group: CoverGalleryGroup) : DeleteTarget()
    /**
     * An image is removed through deleteImage with its id, and the dialog shows a fixed text.
     */
    data class Image(val image: CoverGalleryImage) : DeleteTarget()
}

/** A piece of the first commit's screen, as [CoverGallerySingletons] holds it. */
private fun piece(lambda: Any) = lambda as @Composable () -> Unit

/** A button label of the first commit's screen (a RowScope content), as [CoverGallerySingletons] holds it. */
private fun label(lambda: Any): @Composable RowScope.() -> Unit = erased(lambda)

/** An erased cast: Kotlin's cast to a function type would count the lambda's arity from its first Function interface. */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any): T = value as T

/**
 * These values are read from CoverGallerySingletons when the file's top-level properties first
 * initialize. Those going through piece are cast with a check right then, while those going
 * through label are not checked until they are drawn.
 */
private val editIcon = piece(CoverGallerySingletons.composableLambda26)
private val deleteGroupText = piece(CoverGallerySingletons.composableLambda27)
private val deleteGroupIcon = piece(CoverGallerySingletons.composableLambda28)
private val importIcon = piece(CoverGallerySingletons.composableLambda11)
private val deleteImageIcon = piece(CoverGallerySingletons.composableLambda31)
private val groupNameLabel = piece(CoverGallerySingletons.composableLambda34)
private val deleteGroupTitle = piece(CoverGallerySingletons.composableLambda4)
private val searchIcon = piece(CoverGallerySingletons.composableLambda12)
private val deleteImageTitle = piece(CoverGallerySingletons.composableLambda7)
private val deleteImageText = piece(CoverGallerySingletons.composableLambda8)
private val title = piece(CoverGallerySingletons.composableLambda9)
private val backIcon = piece(CoverGallerySingletons.composableLambda10)
private val addGroupIcon = piece(CoverGallerySingletons.composableLambda13)
private val searchPlaceholder = piece(CoverGallerySingletons.composableLambda15)
private val searchLeadingIcon = piece(CoverGallerySingletons.composableLambda16)
private val clearIcon = piece(CoverGallerySingletons.composableLambda17)
private val addImageIcon = piece(CoverGallerySingletons.composableLambda19)
private val moreIcon = piece(CoverGallerySingletons.composableLambda20)
private val rerollText = piece(CoverGallerySingletons.composableLambda21)
private val rerollIcon = piece(CoverGallerySingletons.composableLambda22)
private val exportText = piece(CoverGallerySingletons.composableLambda23)
private val exportIcon = piece(CoverGallerySingletons.composableLambda24)
private val renameText = piece(CoverGallerySingletons.composableLambda25)
/**
 * Values built by label are RowScope contents, the form that the content of FilledTonalButton and
 * TextButton takes; the piece values fill slots that take a plain composable.
 */
private val addImageButton = label(CoverGallerySingletons.composableLambda29)
private val nameDismiss = label(CoverGallerySingletons.composableLambda3)
private val messageConfirm = label(CoverGallerySingletons.composableLambda32)
private val deleteDismiss = label(CoverGallerySingletons.composableLambda33)
private val deleteConfirm = label(CoverGallerySingletons.composableLambda5)
private val addGroupButton = label(CoverGallerySingletons.composableLambda18)

/**
 * 封面图集: the groups as cards, searchable by name; the top bar imports a zip as a new group and
 * adds a group, each card adds images and has a menu for the default mark, re-draw, zip export,
 * rename and delete.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoverGalleryScreen(viewModel: CoverGalleryViewModel = viewModel()) {
    // The context serves the pickers' view model calls, the import toast and finishing the
    // activity.
    val context = LocalContext.current
    // The list is kept as a State rather than a delegated value because the same State object is
    // passed on to GalleryListContent.
    val items = viewModel.groups.collectAsState()
    val message by viewModel.messages.collectAsState()
    val searchVisible = remember { mutableStateOf(false) }
    // The field's text is seeded once from the view model's search text; after that each edit goes
    // both into this holder and into updateSearchKey.
    val searchState = remember { mutableStateOf(viewModel.searchText.value) }
    // Stays 0 until a card's add action sets it; the image picker's callback reads it when the
    // picker returns, so images go to the group whose button was pressed last.
    val selectedGroupId = remember { mutableLongStateOf(0L) }
    val dialogVisible = remember { mutableStateOf(false) }
    val groupNameState = remember { mutableStateOf("") }
    // Null puts the name dialog in add mode; a group here makes the dialog rename that group.
    val editingGroup = remember { mutableStateOf<CoverGalleryGroup?>(null) }
    val deleteTarget = remember { mutableStateOf<DeleteTarget?>(null) }
    // A cancelled picker yields a null uri, and then nothing is added.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { viewModel.addImage(context, selectedGroupId.longValue, it) }
    }
    // importZip reports its text through a short toast.
    val zipPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { viewModel.importZip(context, it) { text -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show() } }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = title,
                navigationIcon = {
                    IconButton(onClick = { (context as? Activity)?.finish() }, content = backIcon)
                },
                actions = {
                    IconButton(onClick = { zipPicker.launch(arrayOf("application/zip")) }, content = importIcon)
                    IconButton(onClick = { searchVisible.value = !searchVisible.value }, content = searchIcon)
                    IconButton(onClick = {
                        editingGroup.value = null
                        groupNameState.value = ""
                        dialogVisible.value = true
                    }, content = addGroupIcon)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = pageCardElevatedContainerColor())
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            AnimatedVisibility(searchVisible.value) {
                OutlinedTextField(
                    value = searchState.value,
                    onValueChange = {
                        searchState.value = it
                        viewModel.updateSearchKey(it)
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    placeholder = searchPlaceholder,
                    leadingIcon = searchLeadingIcon,
                    trailingIcon = {
                        if (searchState.value.isNotEmpty()) {
                            // Clearing resets both the field's text and the view model's key,
                            // keeping the two in step.
                            IconButton(onClick = {
                                searchState.value = ""
                                viewModel.updateSearchKey("")
                            }, content = clearIcon)
                        }
                    },
                    singleLine = true
                )
            }
            // The add-group button replaces the list only when there are no groups and no search
            // text; a search that finds nothing still shows the empty list.
            if (items.value.isEmpty() && searchState.value.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    FilledTonalButton(onClick = {
                        editingGroup.value = null
                        groupNameState.value = ""
                        dialogVisible.value = true
                    }, content = addGroupButton)
                }
            } else {
                // GalleryListContent receives the same state holders and pickers that
                // GalleryListItem takes.
                LazyColumn(
                    Modifier.fillMaxSize(),
                    content = GalleryListContent(items, imagePicker, viewModel, context, zipPicker, selectedGroupId, dialogVisible, groupNameState, editingGroup, deleteTarget)
                )
            }
        }
    }
    if (dialogVisible.value) {
        // Read once per composition of the dialog, so the title and the confirm action agree on
        // add or rename.
        val editing = editingGroup.value
        AlertDialog(
            onDismissRequest = { dialogVisible.value = false },
            title = { Text(if (editing == null) "添加分组" else "重命名") },
            text = {
                OutlinedTextField(
                    value = groupNameState.value,
                    onValueChange = { groupNameState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = groupNameLabel,
                    singleLine = true
                )
            },
            confirmButton = {
                GroupNameConfirmButton({ name ->
                    if (editing == null) viewModel.addGroup(name) else viewModel.renameGroup(editing.id, name)
                    // The name reaches this callback through GroupNameConfirmButton, which is
                    // given groupNameState; the dialog closes after the add or rename call.
                    dialogVisible.value = false
                }, groupNameState)
            },
            dismissButton = { TextButton(onClick = { dialogVisible.value = false }, content = nameDismiss) }
        )
    }
    // Shown while a target is set, and both confirm and dismiss clear it. A group's text is built
    // here with its name, while an image's text is fixed.
    deleteTarget.value?.let { target ->
        AlertDialog(
            onDismissRequest = { deleteTarget.value = null },
            title = if (target is DeleteTarget.Group) deleteGroupTitle else deleteImageTitle,
            text = when (target) {
                is DeleteTarget.Group -> ({ Text("确定删除分组“${target.group.name}”及其中的图片吗？") })
                is DeleteTarget.Image -> deleteImageText
            },
            confirmButton = {
                TextButton(onClick = {
                    when (target) {
                        is DeleteTarget.Group -> viewModel.deleteGroup(target.group.id)
                        is DeleteTarget.Image -> viewModel.deleteImage(target.image.id)
                    }
                    deleteTarget.value = null
                }, content = deleteConfirm)
            },
            dismissButton = { TextButton(onClick = { deleteTarget.value = null }, content = deleteDismiss) }
        )
    }
    // Shown while the view model holds a message; closing it either way calls dismissMessage.
    message?.let { labels ->
        AlertDialog(
            onDismissRequest = { viewModel.dismissMessage() },
            title = { Text(labels.title) },
            text = { Text(labels.message) },
            confirmButton = { TextButton(onClick = { viewModel.dismissMessage() }, content = messageConfirm) }
        )
    }
}

/** A group's card: its name and count, add-image button, menu and image thumbnails. */
@Composable
fun GalleryListItem(
    item: CoverGalleryItem,
    imagePicker: ManagedActivityResultLauncher<Array<String>, Uri?>,
    viewModel: CoverGalleryViewModel,
    context: Context,
    zipPicker: ManagedActivityResultLauncher<Array<String>, Uri?>,
    selectedGroupId: MutableLongState,
    dialogVisible: MutableState<Boolean>,
    groupNameState: MutableState<String>,
    editingGroup: MutableState<CoverGalleryGroup?>,
    deleteTarget: MutableState<DeleteTarget?>
) {
    val group = item.group
    val images = item.images
    // Each card keeps its own menu state, remembered across recompositions.
    val expanded = remember { mutableStateOf(false) }
    // The group id is stored before the picker launches because the picker's callback reads
    // selectedGroupId, not this card's group.
    val onAdd = {
        selectedGroupId.longValue = group.id
        imagePicker.launch(arrayOf("image/*"))
    }
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // A default group shows a filled star in the accent color; any other shows an
                // outlined star in the muted tint.
                Icon(
                    imageVector = if (group.isDefault) Icons.Default.Star else Icons.Outlined.StarBorder,
                    contentDescription = null,
                    tint = if (group.isDefault) pageAccentColor() else pageMutedIconTint()
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(group.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        if (group.isDefault) {
                            Spacer(modifier = Modifier.width(8.dp))
                            // This extra label appears only on the default group.
                            Text("默认 · 随机", style = MaterialTheme.typography.labelSmall, color = pageAccentColor())
                        }
                    }
                    // The count is the size of the group's loaded image list.
                    Text("${images.size} 张图片", style = MaterialTheme.typography.bodySmall, color = pageSecondaryTextColor())
                }
                IconButton(onClick = onAdd, content = addImageIcon)
                Box(contentAlignment = Alignment.TopStart) {
                    IconButton(onClick = { expanded.value = true }, content = moreIcon)
                    DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }, containerColor = pageCardElevatedContainerColor()) {
                        // CoverGalleryGroupAction gets 0 when the group is default and 2
                        // otherwise, and the re-draw entry below passes 1. This entry's text and
                        // icon come from CoverGalleryGroupCardContent with the group and index 0
                        // or 1.
                        val toggleDefault = CoverGalleryGroupAction(viewModel, item, if (group.isDefault) 0 else 2)
                        DropdownMenuItem(
                            text = CoverGalleryGroupCardContent(group, 0) as @Composable () -> Unit,
                            onClick = {
                                expanded.value = false
                                toggleDefault()
                            },
                            leadingIcon = CoverGalleryGroupCardContent(group, 1) as @Composable () -> Unit
                        )
                        // The action object's invoke is passed as the entry's callback.
                        GroupMenuItem(rerollText, rerollIcon, expanded, CoverGalleryGroupAction(viewModel, item, 1)::invoke)
                        GroupMenuItem(exportText, exportIcon, expanded) {
                            // Both results of the export go into messageSource, as a success that
                            // carries the file's absolute path or as a failure that carries the
                            // text; the screen's message dialog then shows it.
                            viewModel.exportZip(context, item, { file ->
                                viewModel.messageSource.value = CoverGalleryLabels("导出成功", "已导出到 ${file.absolutePath}")
                            }, { text -> viewModel.messageSource.value = CoverGalleryLabels("导出失败", text) })
                        }
                        // Renaming fills the shared dialog state with this group and its current
                        // name, which switches the screen's dialog to rename mode.
                        GroupMenuItem(renameText, editIcon, expanded) {
                            editingGroup.value = group
                            groupNameState.value = group.name
                            dialogVisible.value = true
                        }
                        // This entry only sets the target; the group is deleted only once the
                        // screen's dialog is confirmed.
                        DropdownMenuItem(
                            text = deleteGroupText,
                            onClick = {
                                expanded.value = false
                                deleteTarget.value = DeleteTarget.Group(group)
                            },
                            leadingIcon = deleteGroupIcon
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // A group with no images shows an add button in place of the thumbnail row.
            if (images.isEmpty()) {
                FilledTonalButton(onClick = onAdd, content = addImageButton)
            } else {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Keying by image id lets each thumbnail keep its remembered bitmap when
                    // images before it are added or removed.
                    items(images, key = { it.id }) { image ->
                        CoverGalleryThumbnail(image) { deleteTarget.value = DeleteTarget.Image(image) }
                    }
                }
            }
        }
    }
}

/** A menu entry that closes the menu and runs its action. */
@Composable
private fun GroupMenuItem(text: @Composable () -> Unit, icon: @Composable () -> Unit, expanded: MutableState<Boolean>, action: () -> Unit) {
    // The menu closes before the action runs, so an action that opens a dialog does not leave the
    // menu open over it.
    DropdownMenuItem(
        text = text,
        onClick = {
            expanded.value = false
            action()
        },
        leadingIcon = icon
    )
}

/** One image of a group, with its delete button in the corner. */
@Composable
private fun CoverGalleryThumbnail(image: CoverGalleryImage, onDelete: () -> Unit) {
    // The file is decoded on the first composition and again only when the path changes. A null
    // result from decodeFile leaves just the background and the delete button.
    val bitmap = remember(image.path) { BitmapFactory.decodeFile(image.path)?.asImageBitmap() }
    // The frame is 72 by 96 dp, and Crop fills it, cutting off whatever part of the image falls
    // outside.
    Box(modifier = Modifier.size(width = 72.dp, height = 96.dp).clip(RoundedCornerShape(6.dp)).background(MaterialTheme.colorScheme.surfaceVariant)) {
        bitmap?.let { Image(it, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
        // Placed after the image in the Box, the delete button draws on top of it in the top-end
        // corner.
        IconButton(onClick = onDelete, modifier = Modifier.align(Alignment.TopEnd).size(24.dp)) {
            deleteImageIcon()
        }
    }
}
