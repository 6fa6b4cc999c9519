/*
 * Builds an ActivityViewModel for each ViewModelProvider request, cast unchecked to the requested
 * type.
 */
package com.app.home.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ActivityViewModel() as T
}
