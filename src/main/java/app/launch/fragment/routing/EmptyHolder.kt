package app.launch.fragment.routing

class EmptyHolder
