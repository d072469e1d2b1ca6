/*
 * Implements four handler interfaces with empty callback bodies, so a subclass overrides only the
 * events it needs and every other event is dropped. Errors and warnings are swallowed, while fatal
 * errors are rethrown, so only a fatal problem leaves the handler as an exception.
 */
package unnamed;

import java.io.IOException;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class NoOpSaxHandler implements org.xml.sax.u5d3, org.xml.sax.u5d1, org.xml.sax.u5d0, org.xml.sax.u5d4 {

  public NoOpSaxHandler() {
  }

  @Override
  public void setDocumentLocator(ErrorLocator locator) {
  }

  @Override
  public void startDocument() throws SAXException {
  }

  @Override
  public void endDocument() throws SAXException {
  }

  @Override
  public void startPrefixMapping(String prefix, String URI) throws SAXException {
  }

  @Override
  public void endPrefixMapping(String prefix) throws SAXException {
  }

  @Override
  public void startElement(String namespaceURI, String localName,
                           String qName, ElementAttributes atts) throws SAXException {
  }

  @Override
  public void endElement(String namespaceURI, String localName, String qName)
      throws SAXException {
  }

  @Override
  public void characters(char[] ch, int start, int length) throws SAXException {
  }

  @Override
  public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
  }

  @Override
  public void processingInstruction(String target, String data) throws SAXException {
  }

  @Override
  public void skippedEntity(String name) throws SAXException {
  }

  @Override
  public void notationDecl(String name, String publicId, String systemId) throws SAXException {
  }

  @Override
  public void unparsedEntityDecl(String name, String publicId, String systemId, String notationName)
      throws SAXException {
  }

  @Override
  public XmlInputSource resolveEntity(String publicId, String systemId)
      throws IOException, SAXException {
    // Returning null supplies no replacement input for any entity.
    return null;
  }

  @Override
  public void error(SAXParseException e) throws SAXException {

  }

  @Override
  public void fatalError(SAXParseException e) throws SAXException {
    // Rethrowing the same exception passes the first fatal error straight back out to the caller.
    throw e;
  }

  @Override
  public void warning(SAXParseException e) throws SAXException {

  }
}
