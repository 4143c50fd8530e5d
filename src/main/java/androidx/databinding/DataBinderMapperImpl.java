package androidx.databinding;

/**
 * The root mapper that DataBindingUtil asks (a data-binding build would generate it): it hands on
 * to the app's mapper and, through that one's dependencies, to the adapters library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanmetec.mobistream.DataBinderMapperImpl());
    }
}
