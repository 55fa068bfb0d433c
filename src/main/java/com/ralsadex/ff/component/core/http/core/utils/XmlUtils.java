/*
 * Serializes a flat map into an indented UTF-8 XML string under a root element named xml. Each key
 * becomes one child element, in the map's iteration order, with the trimmed toString of its value
 * as text.
 */
package com.ralsadex.ff.component.core.http.core.utils;

import java.io.StringWriter;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XmlUtils {

    public static String fromMap(Map<String, Object> map) {
        String xml = "";
        try(StringWriter writer = new StringWriter()) {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document document = db.newDocument();
            Element root = document.createElement("xml");
            document.appendChild(root);
            for (String key: map.keySet()) {
                Object value = map.get(key);
                Element e = document.createElement(key);
                // A null value gives an empty element; for example, {a: " 1 ", b: null} yields
                // child a with text 1 and child b with no text.
                e.appendChild(document.createTextNode(value == null ? "" : value.toString().trim()));
                root.appendChild(e);
            }
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            DOMSource source = new DOMSource(document);
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(source, new StreamResult(writer));
            xml = writer.getBuffer().toString();
        } catch(Exception ignored) { }
        return xml;
    }

}
