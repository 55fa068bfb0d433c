package com.ralsadex.ff.component.utils.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Arrays as lists; a null array gives an empty list. */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    @SafeVarargs
    public static <T> List<T> asList(T... array) {
        if (array == null) {
            return new ArrayList<>();
        }
        return Arrays.asList(array);
    }
}
