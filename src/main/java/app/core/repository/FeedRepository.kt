package app.core.repository

/** What the feed's view model is handed besides its source and its controller. */
interface FeedRepository
