// Generated into the app: DataBindingUtil's static initializer does
// `new android.databinding.DataBinderMapperImpl()`; it merges the app's mapper (and, through
// collectDependencies(), the mappers of the libraries).
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valvatro.wowcolourshelf.DataBinderMapperImpl());
    }
}
