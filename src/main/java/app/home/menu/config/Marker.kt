package app.home.menu.config

/** Marks the activities whose first resume lets the ad preloading start. */
interface Marker
