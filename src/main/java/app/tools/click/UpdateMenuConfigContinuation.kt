package app.tools.click

/** Passes the tools of the current menu config to the repository; does nothing while none are loaded. */
suspend fun ToolsViewModel.updateMenuConfig() {
    val config = menuConfig.value ?: return
    val tools  = config.tools ?: return
    repository.validateTools(tools)
}
