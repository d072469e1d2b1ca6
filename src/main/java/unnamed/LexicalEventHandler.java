/*
 * Declares the SAX lexical callbacks with LexicalHandler's signatures, covering comments, CDATA
 * section bounds, the DTD and entity boundaries, each allowed to throw SAXException.
 */
package unnamed;

import org.xml.sax.SAXException;

public interface LexicalEventHandler {
    /**
     * The comment text is the length characters of ch beginning at index start.
     */
    public void comment(char[] ch, int start, int length) throws SAXException;

    public void endCDATA() throws SAXException;

    public void endDTD() throws SAXException;

    public void endEntity(String name) throws SAXException;

    public void startCDATA() throws SAXException;

    public void startDTD(String name, String publicId, String systemId) throws SAXException;

    public void startEntity(String name) throws SAXException;
}
