package android.databinding;

import android.view.View;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the generated DataBinderMapper: a hand-written bridge between data binding runtime
 * 1.3.1 and 3.x style generated mappers.
 *
 * <p>DataBindingUtil 1.3.1 does {@code new DataBinderMapper()} and calls the four lookup methods on
 * that plain instance. The app's generated-style {@code com.torsavo.DataBinderMapperImpl} extends
 * this class (3.x API, with {@link #collectDependencies()}). Only a plain instance of this exact
 * class delegates: it builds the list of mappers (the app mapper and, transitively, its
 * dependencies) once. A subclass instance that does not override a method just gets the empty
 * answer, so there is no recursion.
 */
public class DataBinderMapper {
    /** Read by ViewDataBinding's static initializer (1.3.1): the app's minSdkVersion. */
    public static final int TARGET_MIN_SDK = 21;

    private static final String APP_MAPPER = "com.torsavo.DataBinderMapperImpl";

    private List<DataBinderMapper> mappers;

    private boolean isBridge() {
        return getClass() == DataBinderMapper.class;
    }

    private synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            List<DataBinderMapper> list = new ArrayList<>();
            Set<Class<?>> seen = new HashSet<>();
            try {
                DataBinderMapper root =
                        (DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance();
                add(root, list, seen);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + APP_MAPPER, e);
            }
            mappers = Collections.unmodifiableList(list);
        }
        return mappers;
    }

    private static void add(DataBinderMapper m, List<DataBinderMapper> list, Set<Class<?>> seen) {
        if (m == null || m.getClass() == DataBinderMapper.class || !seen.add(m.getClass())) {
            return;
        }
        list.add(m);
        for (DataBinderMapper dep : m.collectDependencies()) {
            add(dep, list, seen);
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (!isBridge()) return null;
        for (DataBinderMapper m : mappers()) {
            ViewDataBinding b = m.getDataBinder(bindingComponent, view, layoutId);
            if (b != null) return b;
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (!isBridge()) return null;
        for (DataBinderMapper m : mappers()) {
            ViewDataBinding b = m.getDataBinder(bindingComponent, views, layoutId);
            if (b != null) return b;
        }
        return null;
    }

    public int getLayoutId(String tag) {
        if (!isBridge()) return 0;
        for (DataBinderMapper m : mappers()) {
            int id = m.getLayoutId(tag);
            if (id != 0) return id;
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        if (!isBridge()) return null;
        for (DataBinderMapper m : mappers()) {
            String s = m.convertBrIdToString(id);
            if (s != null) return s;
        }
        return null;
    }

    /** 3.x API: the mappers of the libraries this module depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
