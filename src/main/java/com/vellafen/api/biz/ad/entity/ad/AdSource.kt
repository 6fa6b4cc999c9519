package com.vellafen.api.biz.ad.entity.ad

/** The ad network that filled a slot, read from the mediation's platform name. */
enum class AdSource {
    UNKNOWN,
    GDT,
    HEAD_LINE,
    KUAISHOU,
    TOPON,
    BAIDU,
    SIGMOB,
    MTG
}
