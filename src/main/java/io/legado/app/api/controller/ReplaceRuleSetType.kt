package io.legado.app.api.controller

import io.legado.app.data.entities.ReplaceRule

/**
 * As a concrete subclass, it keeps Set<ReplaceRule> recorded in its generic superclass.
 */
class ReplaceRuleSetType : com.google.gson.reflect.TypeToken<Set<ReplaceRule>>()
