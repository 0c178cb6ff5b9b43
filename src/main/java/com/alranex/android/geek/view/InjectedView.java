package com.alranex.android.geek.view;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Fills the {@link FindViewById} fields of an object with the views found in a view tree.
 */
public class InjectedView {

    /**
     * Walks the target's class and its own superclasses (up to the platform classes) and sets
     * every annotated field to view.findViewById(id); an id missing from the tree leaves null.
     */
    public static void init(Object target, View view) {
        Class<?> cls = target.getClass();
        // The walk stops at the first class whose name starts with "android", androidx included,
        // so framework fields are never scanned.
        while (cls != null && !cls.getName().startsWith("android")) {
            for (Field field : cls.getDeclaredFields()) {
                FindViewById annotation = field.getAnnotation(FindViewById.class);
                if (annotation == null) continue;
                // Needed for private fields.
                field.setAccessible(true);
                try {
                    field.set(target, view.findViewById(annotation.id()));
                } catch (IllegalAccessException e) {
                    // Rethrown unchecked, so callers of init need no catch.
                    throw new IllegalStateException(e);
                }
            }
            cls = cls.getSuperclass();
        }
    }
}
