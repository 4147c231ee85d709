/*
 * Reflection helpers that look up a field or method by name, or read a field. They return null
 * instead of throwing when the lookup or access fails.
 */
package iconics.view;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionUtils {
    public static Field findField(Class clazz, String name) {
        try {
            // getDeclaredField searches only this class, not its superclasses, but it also finds
            // private fields.
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    public static Method findMethod(Class clazz, String name) {
        // getMethods lists only public methods, inherited ones included. The first name match wins
        // whatever its parameters, so the pick among overloads is not fixed.
        for (Method method : clazz.getMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }

    public static Object readField(Field field, Object caller) {
        try {
            return field.get(caller);
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
