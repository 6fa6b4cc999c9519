package com.base.ui.page.host

/** An activity that hosts the main pages. */
interface PageHost
