package app.base

/** The binding dialog base of the cleanup pages, which also name their layout and binding variable. */
abstract class BaseBindingDialogFragment : app.ui.base.BaseBindingDialogFragment() {
    abstract fun getLayoutId(): Int

    abstract fun getVariableId(): Int
}
