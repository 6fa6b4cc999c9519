// Stands in for the binder mapper of the vendor library com.dn.cxs.dragonking.base, which the app's module mappers list as a
// dependency; the library's layouts are not in the build, so it binds none.
package com.dn.cxs.dragonking.base;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
