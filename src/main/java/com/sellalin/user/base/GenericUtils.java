package com.sellalin.user.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the type argument of a generic base class, e.g. the presenter P of
 * BasePresenterActivity&lt;P&gt;.
 */
public class GenericUtils {

    /**
     * A new instance of the index-th type argument of the nearest generic superclass of o, or
     * null when there is none or it can't be made.
     */
    public static Object getGenericClass(Object o, int index) {
        Class<?> clazz = o.getClass();
        while (clazz != null && clazz != Object.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (index < args.length && args[index] instanceof Class) {
                    try {
                        return ((Class<?>) args[index]).newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}
