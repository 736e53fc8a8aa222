package androidx.databinding;

/**
 * The mapper DataBindingUtil creates in its static initializer. It hands every layout lookup on to
 * the app's own mapper, which in turn adds the library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.peltano.nashik.DataBinderMapperImpl());
  }
}
