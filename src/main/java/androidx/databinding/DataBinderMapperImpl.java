/*
 * The constructor registers SinclairBinderMapper, so the merged mapper consults it for every
 * layout lookup.
 */
package androidx.databinding;

import app.binding.SinclairBinderMapper;

/**
 * The mapper DataBindingUtil looks up under this name: it hands the app's layouts to
 * SinclairBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new SinclairBinderMapper());
  }
}
