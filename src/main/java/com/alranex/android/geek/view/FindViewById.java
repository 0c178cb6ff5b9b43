package com.alranex.android.geek.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view field to be filled by {@link InjectedView#init(Object, android.view.View)}.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FindViewById {
    /**
     * The id passed to findViewById. Runtime retention lets InjectedView read it by reflection.
     */
    int id();
}
