package com.vellafen.sceneslib.widget

/** How [CoverScrollView] shares a scroll with its text: DEFAULT lets the text scroll first (the only mode it names). */
enum class ScrollMode { DEFAULT }
