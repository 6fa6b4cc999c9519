// The binder mapper of the module com.vellafen.sceneslib, which the other module mappers list as a dependency; the
// module's layouts that the build holds are bound by the app's mapper (asked first), so it binds none.
package com.vellafen.sceneslib;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
