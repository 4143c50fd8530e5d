package androidx.databinding;

/**
 * The root mapper that DataBindingUtil asks (a data-binding build would generate it): it hands on
 * to the app's mapper and, through that one's dependencies, to the adapters library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's mapper (com.lanmetec.mobistream.DataBinderMapperImpl) joins once it compiles.
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
