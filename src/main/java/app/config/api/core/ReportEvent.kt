package app.config.api.core

/** Events the guide reports with its parameters. */
enum class ReportEvent {
    GUIDE_CLICK
}
