package com.app.module.ad.template

/** What a template ad dialog is opened with: its id, its type and an optional label (AdNavigator). */
open class AdTemplateRequest(val id: String, val type: Int, val label: String = "")
