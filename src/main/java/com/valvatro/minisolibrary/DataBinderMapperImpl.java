/*
 * Data binding mapper for a module with no binding layouts of its own: both getDataBinder
 * overloads return null and getLayoutId returns 0, so a merged mapper has to find bindings
 * elsewhere. Its real work is turning a BR id back into its field name, using a table built once
 * by reflection over BR's public fields. It also names the base-adapters mapper as its one
 * dependency.
 */
package com.valvatro.minisolibrary;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of this library, which has no binding layouts: it only names the ids of its BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<String> BR_KEYS = new SparseArray<String>();

    static {
        // Each public field of BR is read with a null receiver, so every field must be a static
        // int; its value becomes the key and its name the value, so a field named x holding 3 maps
        // 3 to "x".
        for (Field field : BR.class.getFields()) {
            try {
                BR_KEYS.put(field.getInt(null), field.getName());
            } catch (IllegalAccessException e) {
                // A static initializer cannot throw a checked exception, so it is wrapped; the
                // class then fails to load.
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id with no matching BR field gives null.
        return BR_KEYS.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
