package common.pager.adapter

/** The fragment manager a pager adapter adds its pages to. */
typealias FragmentHost = androidx.fragment.app.FragmentManager
