package app.ad.args

/** The arguments the pre-install page's flow hands its view model; no line reads a member of them. */
class PreInstallArgs
