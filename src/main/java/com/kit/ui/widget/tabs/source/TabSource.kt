package com.kit.ui.widget.tabs.source

/** What a tab pager's pages are made from (FragmentTabAdapter); no line of the first commit uses a member of it. */
interface TabSource
