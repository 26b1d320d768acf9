package util;

import java.lang.reflect.Field;

/**
 * Reads fields of an object by name, private ones included.
 */
public class ReflectUtils {

    /** The value of a field declared by the object's own class. */
    public static Object getField(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** The value of a field declared by the object's class or any of its superclasses. */
    public static Object getFieldValue(Object target, String name) throws Exception {
        return getInheritedField(target, name);
    }

    public static Object getInheritedField(Object target, String name) throws Exception {
        Class<?> cls = target.getClass();
        while (cls != null) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static Chain wrap(Object target) {
        return new Chain(target);
    }

    /** Follows a chain of fields; a missing field or a null value on the way gives null. */
    public static class Chain {
        private Object value;

        Chain(Object value) {
            this.value = value;
        }

        public Chain field(String name) {
            if (value != null) {
                try {
                    value = getInheritedField(value, name);
                } catch (Exception e) {
                    value = null;
                }
            }
            return this;
        }

        public Object get() {
            return value;
        }
    }
}
