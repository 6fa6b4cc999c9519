package app.core.model.content

/** A piece of page content that a name is given to. */
interface Content
