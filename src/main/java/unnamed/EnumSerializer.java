/*
 * Turns enum constants into their names and back: serialize returns name(), supports accepts any
 * enum class, and deserialize resolves the value's string form with Enum.valueOf, which throws
 * IllegalArgumentException for an unknown name.
 */
package unnamed;

import java.lang.reflect.Type;

public class EnumSerializer implements Serializer, Converter {

    @Override
    public Object serialize(Object value) {
        return ((Enum) value).name();
    }

    @Override
    public boolean supports(Class<?> type) {
        return Enum.class.isAssignableFrom(type);
    }

    @Override
    public Object deserialize(Object value, Type type) {
        String name = value.toString();
        Class<Enum> enumType = (Class<Enum>) type;
        Enum e = Enum.valueOf(enumType, name);
        return e;

    }
}
