package com.tz.gg.zz.nfs.baidu.api

/** The Baidu content feed answered a load with an error. */
class BaiduAdException(message: String) : Exception(message)
