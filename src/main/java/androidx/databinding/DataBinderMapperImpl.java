package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: merges the app module's mapper, which brings in its
 * dependencies (base adapters, core module).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syleto.recorder.DataBinderMapperImpl());
  }
}
