// Stands in for the androidx data-binding runtime (androidx.databinding), written from its callers here.
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks a list of mappers in turn; the first that knows the layout answers. A mapper that is added
 * brings the mappers it depends on along, each mapper class once.
 */
public class MergedDataBinderMapper extends DataBinderMapper {

    private static final String TAG = "DataBinding";

    private final Set<Class<? extends DataBinderMapper>> addedMapperClasses = new HashSet<>();

    private final List<DataBinderMapper> mappers = new CopyOnWriteArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        synchronized (addedMapperClasses) {
            if (!addedMapperClasses.add(mapper.getClass())) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    /**
     * Adds the mapper of the given class name. A module joins the build only once its classes
     * compile, so a name that is not on the class path is skipped rather than failing the rest.
     */
    protected void addMapper(String mapperClassName) {
        Class<?> mapperClass;
        try {
            mapperClass = Class.forName(mapperClassName);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "binder mapper " + mapperClassName + " is not in the build");
            return;
        }
        if (!DataBinderMapper.class.isAssignableFrom(mapperClass)) {
            throw new IllegalStateException(mapperClassName + " is not a DataBinderMapper");
        }
        try {
            addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create binder mapper " + mapperClassName, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }
}
