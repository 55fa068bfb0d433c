/*
 * Declares a generic conversion from an input value to a requested target type.
 */
package com.pelrevio.ad

interface Converter<V, D> {
    fun convert(inValue: V, type: Class<D>?): D
}
