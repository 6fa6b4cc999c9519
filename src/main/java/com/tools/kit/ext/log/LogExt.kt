package com.tools.kit.ext.log

import app.shell.Logger

/** Logs this text at info level through the program's logger. */
fun String.logi() = Logger.logger.info(this)
