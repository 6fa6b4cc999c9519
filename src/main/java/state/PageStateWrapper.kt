/*
 * Wraps a target as the page-state case of the sealed wrapper, with a PageState marker argument.
 */
package state

import com.tz.gg.thrid.kuaishou.PageState

class PageStateWrapper(target: Any, marker: PageState) : StateWrapper(target)
