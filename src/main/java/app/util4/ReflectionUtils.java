/*
 * Looks up fields and methods by reflection, searching a class and then its superclasses, and
 * returns the first match or null. Neither lookup calls setAccessible, so private members need
 * that before use.
 */
package app.util4;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

public abstract class ReflectionUtils {
    public interface FieldFinder {

    }

    public interface MethodFinder {

    }

    public static FieldFinder fieldFinder = new FieldFinder() {

    };
    public static MethodFinder methodFinder = new MethodFinder() {
    };
    public static MethodFinder classFinder = new MethodFinder() {
    };

    public static Field findField(Class<?> clazz, String name) {
        return findFieldByType(clazz, name, null);
    }

    public static Field findFieldByType(Class<?> clazz, String name, Class<?> type) {
        Preconditions.checkNotNull(clazz, "Class must not be null");
        Preconditions.checkArgument((name != null || type != null), "Either name or type of the field must be specified");
        Class<?> searchType = clazz;
        // Stops before Object, so Object's fields are never searched. A null name or a null type
        // acts as a wildcard, but not both.
        while (!Object.class.equals(searchType) && searchType != null) {
            Field[] fields = searchType.getDeclaredFields();
            for (Field field : fields) {
                if ((name == null || name.equals(field.getName())) && (type == null || type.equals(field.getType()))) {
                    return field;
                }
            }
            searchType = searchType.getSuperclass();
        }
        return null;
    }

    public static Method findMethodByName(Class<?> clazz, String name) {
        // Passes no parameter types, which Java makes an empty array, not null, so only a
        // no-argument method of that name matches.
        return findMethod(clazz, name);
    }

    public static Method findMethod(Class<?> clazz, String name, Class<?>... paramTypes) {
        Preconditions.checkNotNull(clazz, "Class must not be null");
        Preconditions.checkNotNull(name, "Method name must not be null");
        Class<?> searchType = clazz;
        while (searchType != null) {
            // Interfaces use getMethods to include methods from superinterfaces, and their
            // getSuperclass is null, so the loop ends after one pass; classes walk up to and
            // including Object.
            Method[] methods = (searchType.isInterface() ? searchType.getMethods() : searchType.getDeclaredMethods());
            for (Method method : methods) {
                if (name.equals(method.getName())) {
                    // Parameter types must match exactly and in order; a subtype or boxed type
                    // does not match.
                    if (paramTypes == null || Arrays.equals(paramTypes, method.getParameterTypes())) {
                        return method;
                    }
                }
            }
            searchType = searchType.getSuperclass();
        }
        return null;
    }
}
