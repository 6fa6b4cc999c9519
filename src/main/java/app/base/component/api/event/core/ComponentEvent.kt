package app.base.component.api.event.core

/** An event of the component bus as its listeners (SdkInitLambda) take it; no line reads a member of it. */
open class ComponentEvent
