/*
 * Hand-built ParameterizedType holding a raw type and its type arguments, for describing a generic
 * type such as a List of some element class at runtime. The argument array is kept and returned
 * without copying, and equals and hashCode are not overridden, so instances with equal parts
 * compare unequal.
 */
package app.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl implements ParameterizedType {
    public final Type[] actualTypeArguments;
    public final Type ownerType;
    public final Type rawType;

    public ParameterizedTypeImpl(Type[] actualTypeArguments, Type ownerType, Type rawType) {
        this.actualTypeArguments = actualTypeArguments;
        // The given owner type is ignored; the owner is always null.
        this.ownerType = null;
        this.rawType = rawType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return this.actualTypeArguments;
    }

    @Override
    public Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public Type getRawType() {
        return this.rawType;
    }
}
