/*
 * Describes an XML input by system id, character stream or byte stream. Each constructor sets at
 * most one of them, and every other field stays null until assigned.
 */
package unnamed;

import java.io.InputStream;
import java.io.Reader;

public class XmlInputSource {

    public String publicId;

    public String encoding;

    public InputStream byteStream;

    public Reader characterStream;

    public String systemId;

    public XmlInputSource(String str) {
        this.systemId = str;
    }

    public XmlInputSource() {
    }

    public XmlInputSource(Reader reader) {
        this.characterStream = reader;
    }

    public XmlInputSource(InputStream inputStream) {
        this.byteStream = inputStream;
    }
}
