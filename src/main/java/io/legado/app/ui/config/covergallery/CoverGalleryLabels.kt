package io.legado.app.ui.config.covergallery

/** A message the gallery shows in a dialog: its title and text. */
data class CoverGalleryLabels(val title: String, val message: String)
