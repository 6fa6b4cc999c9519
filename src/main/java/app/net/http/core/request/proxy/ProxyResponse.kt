package app.net.http.core.request.proxy

/** A response of the proxy client; no line reads its members. */
class ProxyResponse
