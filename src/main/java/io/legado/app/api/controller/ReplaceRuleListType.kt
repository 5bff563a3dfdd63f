package io.legado.app.api.controller

import io.legado.app.data.entities.ReplaceRule

/**
 * As a concrete subclass, it keeps List<ReplaceRule> recorded in its generic superclass.
 */
class ReplaceRuleListType : com.google.gson.reflect.TypeToken<List<ReplaceRule>>()
