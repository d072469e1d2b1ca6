/*
 * Converts a result object, with supports saying which return types the converter handles.
 */
package unnamed;

public interface Converter {

    Object convert(Object result);

    boolean supports(Class<?> returnType);

}
