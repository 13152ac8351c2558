package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name: it merges the mapper of every module with
 * data-binding layouts, here only the app's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Each module's layouts bind only if its mapper is added here.
     */
    DataBinderMapperImpl() {
        addMapper(new com.r.pianob.DataBinderMapperImpl());
    }
}
