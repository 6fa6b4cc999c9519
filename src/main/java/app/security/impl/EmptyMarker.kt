package app.security.impl

class EmptyMarker
