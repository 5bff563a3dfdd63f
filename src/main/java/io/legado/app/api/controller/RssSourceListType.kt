package io.legado.app.api.controller

import io.legado.app.data.entities.RssSource

/**
 * As a concrete subclass, it keeps List<RssSource> recorded in its generic superclass.
 */
class RssSourceListType : com.google.gson.reflect.TypeToken<List<RssSource>>()
