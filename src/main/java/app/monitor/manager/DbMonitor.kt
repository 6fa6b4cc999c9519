package app.monitor.manager

class DbMonitor internal constructor()
