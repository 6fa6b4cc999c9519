/*
 * Declares a view model with no members beyond those BaseViewModel supplies.
 */
package app.clean.viewmodel

import app.core.recycler.BaseViewModel

class CleanViewModel : BaseViewModel()
