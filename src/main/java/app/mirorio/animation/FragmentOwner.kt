package app.mirorio.animation

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/** The scratch page, as its observers and callbacks hold it. */
class FragmentOwner(@JvmField val fragment: MirorioFragment)
