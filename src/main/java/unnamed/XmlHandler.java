/*
 * Callbacks for XML parse events: attributes, comments, entity references and element starts; each
 * may abort parsing by throwing SAXException.
 */
package unnamed;

import org.xml.sax.SAXException;

public interface XmlHandler {
    void onAttribute(String name, String value) throws SAXException;

    void onComment(String target, String data) throws SAXException;

    void onEntityRef(String name, String publicId, String systemId) throws SAXException;

    void onStartElement(String namespace, String prefix, String localName, String qualifiedName, String text) throws SAXException;
}
