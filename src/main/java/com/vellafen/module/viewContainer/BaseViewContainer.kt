/*
 * Builds the root view once during construction, before subclass property initializers run, by
 * passing createView's result to setView.
 */
package com.vellafen.module.viewContainer

import android.content.Context
import android.view.View

abstract class BaseViewContainer<T>(
    var context: Context
) {
    lateinit var rootView: View

    init {
        setView(createView(context))
    }

    /**
     * 创建视图，子类必须实现
     */
    abstract fun createView(context: Context): View

    /**
     * 设置根视图
     */
    open fun setView(view: View) {
        this.rootView = view
    }
}
