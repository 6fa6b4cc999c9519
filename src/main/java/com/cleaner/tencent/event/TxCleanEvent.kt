package com.cleaner.tencent.event

import app.home.menu.config.Category

/** The size found for one of the chat-app page's media kinds ([type] 2 images, 3 videos, 4 documents). */
class TxCleanEvent(val type: Int, val value: Category)
