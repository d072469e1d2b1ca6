package unnamed;

import org.apache.xerces.dom.DeepNodeListImpl;
import org.apache.xerces.dom.ElementImpl;
import org.apache.xerces.dom.NodeImpl;
import org.w3c.dom.Node;

/**
 * A live list of the elements under a root node whose "name" attribute
 * matches the given name, or every such element when the name is "*".
 */
public class NamedElementList extends DeepNodeListImpl {

    //
    // Constructors
    //

    public NamedElementList(NodeImpl rootNode, String name) {
	// The name is kept by the base list as tagName, which the matching below compares against.
	super(rootNode, name);
    }
    
    //
    // DeepNodeListImpl methods
    //
    
    /**
     * Returns the element immediately following <node> in a pre-order
     * depth-first traversal whose "name" attribute matches.
     */
    @Override
    public Node nextMatchingElementAfter(Node node) {
    	// Each pass moves one node forward in pre-order; it ends on a match or when the subtree is
    	// exhausted.
    	while (true) {
	    // Reset on every step so a sibling found on an earlier step is never reused.
	    Node next = null;
	    if (node == null) {
	    	return null;
	    }
	    // Look down to first child. 
	    if (node.hasChildNodes()) {
	    	node = node.getFirstChild();
	    }
	    else {
	    	Node nextSibling;
	    	// Look right to sibling (but not from root) 
	    	if (node != rootNode && (nextSibling = node.getNextSibling()) != null) {
	    		node = nextSibling;
	    	}
	    	else {
	    		// Look up and right (but not above root)
	    		for (; node != rootNode; node = node.getParentNode()) {
	    			next = node.getNextSibling();
	    			if (next != null) {
	    				break;
	    			}
	    		}
	    		node = next;
	    	}
	    }
	    // Check if match has been encountered
	    if (node != rootNode && 
	        node != null && node.getNodeType() == Node.ELEMENT_NODE) {
                ElementImpl e = (ElementImpl) node;
	    	// An element without the attribute gives an empty string, so it matches only an empty
	    	// requested name.
	    	String attrName = e.getAttribute("name");
	    	// An element matches when its name attribute equals the list's name or is itself "*".
	    	if (attrName.equals("*") || attrName.equals(tagName)) {
	    		return node;
                }
            }
        }	
    }
} // class NamedElementList
