// Stands in for the binder mapper of the vendor library com.dn.vi.app.cm, which the app's module mappers list as a
// dependency; the library's layouts are not in the build, so it binds none.
package com.dn.vi.app.cm;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
