package unnamed;

/**
 * One abstract method, so a lambda can implement it.
 */
public interface DomNodeFilter {
    /**
     * Returns the filter's verdict for the given node.
     */
    public short acceptNode(org.w3c.dom.u5d5 node);

}
