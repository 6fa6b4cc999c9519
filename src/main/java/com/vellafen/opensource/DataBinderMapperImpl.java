// The binder mapper of the module com.vellafen.opensource, which the other module mappers list as a dependency; none of the
// module's layouts is in the first commit, so it binds none.
package com.vellafen.opensource;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
