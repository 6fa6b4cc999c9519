package app.parcel.model

/** The news page style the config picks (2 = single feed, otherwise list or multi tabs). */
class ConnectionState(val statusCode: Int)
