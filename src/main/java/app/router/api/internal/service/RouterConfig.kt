package app.router.api.internal.service

/** The module's state record (the last update time of each state, see app.boot.device.TimeStamps). */
interface RouterConfig
