/*
 * Registers the app module's generated mapper with the merged mapper, so that binding lookups for
 * the app's layouts reach it.
 */
package android.databinding;

/**
 * What the data binding compiler generates into the app: DataBindingUtil instantiates this class,
 * which merges the app's mapper and, through its dependencies, the libraries' ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.BraroZo.BraroZo.DataBinderMapperImpl());
    }
}
