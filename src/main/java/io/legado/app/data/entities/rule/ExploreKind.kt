/*
 * One explore entry; every field has a default, so each may be absent.
 */
package io.legado.app.data.entities.rule

data class ExploreKind(
    val title: String = "",
    val url: String? = null,
    val action: String? = null,
    val viewName: String? = null
)
