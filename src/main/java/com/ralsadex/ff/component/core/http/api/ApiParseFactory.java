/*
 * Turns the @ApiParam fields of a request object into a name-to-value map, which BaseApi encodes
 * as JSON or XML. String values may be rewritten by the parameter parser held by HttpCore. The
 * static tables pair primitive classes with their wrappers in both directions.
 */
package com.ralsadex.ff.component.core.http.api;

import com.ralsadex.ff.component.core.http.core.HttpCore;
import com.ralsadex.ff.component.core.http.core.annotation.ApiParam;
import com.ralsadex.ff.component.core.http.core.utils.LogPrinter;
import com.ralsadex.ff.component.utils.common.ArrayUtils;
import com.ralsadex.ff.component.utils.common.ObjectUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class ApiParseFactory {

    private static final Map<Class<?>, Class<?>> primitiveToWrapper = new HashMap<>();
    private static final Map<Class<?>, Class<?>> wrapperToPrimitive;

    static {
        primitiveToWrapper.put(Boolean.TYPE, Boolean.class);
        primitiveToWrapper.put(Byte.TYPE, Byte.class);
        primitiveToWrapper.put(Character.TYPE, Character.class);
        primitiveToWrapper.put(Short.TYPE, Short.class);
        primitiveToWrapper.put(Integer.TYPE, Integer.class);
        primitiveToWrapper.put(Long.TYPE, Long.class);
        primitiveToWrapper.put(Double.TYPE, Double.class);
        primitiveToWrapper.put(Float.TYPE, Float.class);
        // Void.TYPE maps to itself, so the loop below leaves it out of the reverse table, which
        // holds only the eight wrapper types.
        primitiveToWrapper.put(Void.TYPE, Void.TYPE);

        wrapperToPrimitive = new HashMap<>();
        for (Map.Entry<Class<?>, Class<?>> entry : primitiveToWrapper.entrySet()) {
            Class<?> primitive = entry.getKey();
            Class<?> wrapper = entry.getValue();
            if (!primitive.equals(wrapper)) {
                wrapperToPrimitive.put(wrapper, primitive);
            }
        }
    }

    public static Map<String, Object> parseRequestMap(BaseApi<?> api) {
        Map<String, Object> map = new HashMap<>();
        HashSet<Field> fields = new HashSet<>();
        // Declared fields cover every access level but only the concrete class; getFields adds
        // public fields, inherited ones included, and the set keeps a public field declared in the
        // class itself only once. Private fields of superclasses are not read.
        fields.addAll(ArrayUtils.asList(api.getClass().getDeclaredFields()));
        fields.addAll(ArrayUtils.asList(api.getClass().getFields()));
        for (Field field : fields) {
            ApiParam apiParam = field.getAnnotation(ApiParam.class);
            if (apiParam != null) {
                field.setAccessible(true);
                try {
                    Object value = field.get(api);
                    // Required fields are always put in the map, even when empty or null; optional
                    // ones are skipped when ObjectUtils judges them empty.
                    if (!apiParam.required() && ObjectUtils.isEmpty(value)) continue;
                    if (value instanceof String) {
                        String info = String.valueOf(value);
                        if (!ObjectUtils.isEmpty(HttpCore.getInstance().getParamParser())) {
                            try {
                                info = (String) HttpCore.getInstance().getParamParser().apply(apiParam, info);
                            } catch (Exception e) {
                                LogPrinter.print(e.getMessage());
                            }
                        }
                        // Keys are the Java field names, and the HashMap gives them no order.
                        map.put(field.getName(), info);
                    } else {
                        map.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    // A field that cannot be read is logged and left out; the remaining fields are
                    // still processed.
                    LogPrinter.print(e.getMessage());
                }
            }
        }
        return map;
    }

}
