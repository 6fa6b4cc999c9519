package app.ads.config

/** The server's device configuration ("b" in the online configuration); no field of it is read in this part. */
class ConfigStore
