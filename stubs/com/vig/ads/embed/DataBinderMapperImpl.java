// Stands in for the binder mapper of the ad SDK com.vig.ads.embed, which the app's module mappers list as a
// dependency; the SDK's layouts are not in the build, so it binds none.
package com.vig.ads.embed;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
