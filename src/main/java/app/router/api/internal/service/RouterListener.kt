package app.router.api.internal.service

/** A party told of the module's system events; its callers name no member of it. */
interface RouterListener
