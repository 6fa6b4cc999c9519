package com.tz.gg.pipe.view.loadingstate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.sync.R

/** A pull-to-refresh list frame that can lay a state view (the error page) over its list. */
class SwipeRefreshLoadingStateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    /** A state the frame can show: its view. */
    class State(val view: View)

    private val error = lazy {
        State(LayoutInflater.from(context).inflate(R.layout.pipe_loading_state_error, this, false))
    }

    /** The error page, with room for an ad (ad_container). */
    val errorState: State by error

    val errorView: State
        get() = errorState

    /** Takes the state views off, the list shows again. */
    fun clearStateViews() {
        if (error.isInitialized()) removeView(errorState.view)
    }
}
