/*
 * Parses XML into the requested type with a new XStream per call. Unknown elements are ignored.
 * Deserialization is limited to the ad package, String, collections, null and primitives. Any
 * failure is printed and yields null cast to T.
 */
package com.pelrevio.ad

import com.thoughtworks.xstream.XStream
import com.thoughtworks.xstream.security.NullPermission
import com.thoughtworks.xstream.security.PrimitiveTypePermission

class XmlConverter<T> : Converter<String?, T > {
    override fun convert(inValue: String?, type: Class<T>?): T {
        return try {
            val xStream = XStream()
            xStream.ignoreUnknownElements() //遇到未知字段忽略继续解析
            // Only allow the ad model types and basic JDK types to be deserialized
            xStream.allowTypesByWildcard(arrayOf("com.pelrevio.ad.**"))
            xStream.allowTypes(arrayOf(String::class.java))
            xStream.allowTypeHierarchy(Collection::class.java)
            xStream.addPermission(NullPermission.NULL)
            xStream.addPermission(PrimitiveTypePermission.PRIMITIVES)
            // Reads the XStream annotations on type so its aliases apply to this parse.
            xStream.processAnnotations(type)
            xStream.fromXML(inValue) as T
        } catch (e: Exception) {
            e.printStackTrace()
            null as T
        }
    }
}
