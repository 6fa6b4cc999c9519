package com.tz.gg.thrid.kuaishou

/** Marks a state wrapper that holds the short-video module's video state. */
interface VideoState
