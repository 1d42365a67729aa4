/*
 * Looks up and calls methods by name. The class-name form calls a static method, the object form
 * calls the method on the given instance, and the typed form wraps the object form and adds a
 * fallback.
 */
package com.wk.ad.plugin.impl.util;

// Calls public no-argument methods by reflection; any failure gives null or the default.
public class ReflectUtils {
    public static Object invoke(String className, String methodName) {
        try {
            return Class.forName(className).getMethod(methodName).invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object invoke(Object target, String methodName) {
        try {
            // A null target makes getClass throw NullPointerException, which is caught, so it also
            // gives null.
            return target.getClass().getMethod(methodName).invoke(target);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T invoke(Object target, String methodName, T defaultValue) {
        Object value = invoke(target, methodName);
        // A method that returns null also yields the default. The cast is unchecked, so a result
        // of another type fails only where the caller uses it as T.
        return value == null ? defaultValue : (T) value;
    }
}
