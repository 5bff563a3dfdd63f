package io.legado.app.databinding

/** The system message list has the user list's views: title bar, refresh layout, rows. */
typealias ActivityCommunitySystemMessageBinding = ActivityCommunityUserListBinding
