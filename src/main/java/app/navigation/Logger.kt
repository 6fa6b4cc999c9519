package app.navigation

/** A log sink of the navigation layer; its callers ask nothing of it (see [NullLogger]). */
interface Logger
