// Stand-in for com.chad.library.DataBinderMapperImpl, generated per app for BRVAH by the data-binding
// build, which does not run here: BRVAH has no binding layouts, so it binds nothing.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
