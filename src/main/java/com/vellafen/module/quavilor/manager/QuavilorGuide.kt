package com.vellafen.module.quavilor.manager

/** The guide's progress: the step the user has reached. */
class QuavilorGuide {
    var step: Int = 0
}
