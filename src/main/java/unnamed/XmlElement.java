/*
 * Marker interface that extends u5d5 and adds no members.
 */
package unnamed;

public interface XmlElement extends org.w3c.dom.u5d5 {
}
