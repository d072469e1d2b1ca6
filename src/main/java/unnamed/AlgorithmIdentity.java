/*
 * Holds an oid plus optional parameters and encodes them through ח as a sequence of one or two
 * elements. Instances come from the constructors or from getInstance, which accepts an existing
 * instance, a u5e9, a string or a sequence. The hasParameters flag, not whether parameters is
 * non-null, decides if a second element is written, so a parameter slot that is present but null
 * still encodes.
 */
package unnamed;

public class AlgorithmIdentity
extends org.bouncycastle.asn1.u5d0 {
    public Encodable parameters;
    public org.bouncycastle.asn1.u5e9 oid;
    /**
     * Set to true only by the two-argument and sequence constructors, and ח reads it to decide
     * whether to emit a second element.
     */
    public boolean hasParameters = false;

    public AlgorithmIdentity(String string) {
        this.oid = new org.bouncycastle.asn1.u5e9(string);
    }

    public AlgorithmIdentity(org.bouncycastle.asn1.u5e9 objectIdentifier) {
        this.oid = objectIdentifier;
    }

    public AlgorithmIdentity(org.bouncycastle.asn1.u5e9 objectIdentifier, Encodable params) {
        this.hasParameters = true;
        this.oid = objectIdentifier;
        this.parameters = params;
    }

    public AlgorithmIdentity(SequenceBase sequenceBase) {
        // Only sizes 1 and 2 are accepted, so 0 or 3 elements fall through to the
        // IllegalArgumentException that reports the size.
        if (sequenceBase.size() >= 1 && sequenceBase.size() <= 2) {
            this.oid = org.bouncycastle.asn1.u5e9.כ(sequenceBase.getElementAt(0));
            Encodable params = null;
            if (sequenceBase.size() == 2) {
                this.hasParameters = true;
                params = sequenceBase.getElementAt(1);
            }
            this.parameters = params;
            return;
        }
        throw new IllegalArgumentException(StringBuilderFactory.create("Bad sequence size: ").append(sequenceBase.size()).toString());
    }

    public static AlgorithmIdentity getInstance(Object object) {
        // Null and existing instances skip the checks and are returned by the cast below, so
        // getInstance(null) returns null, while any unlisted type is rejected.
        if (object != null && !(object instanceof AlgorithmIdentity)) {
            if (object instanceof org.bouncycastle.asn1.u5e9) {
                return new AlgorithmIdentity((org.bouncycastle.asn1.u5e9)object);
            }
            if (object instanceof String) {
                return new AlgorithmIdentity((String)object);
            }
            if (object instanceof SequenceBase) {
                return new AlgorithmIdentity((SequenceBase)object);
            }
            throw new IllegalArgumentException(StringBuilderFactory.create("unknown object in factory: ").append(object.getClass().getName()).toString());
        }
        return (AlgorithmIdentity)object;
    }

    @Override
    public org.bouncycastle.asn1.u5e8 ח() {
        ItemList itemList = new ItemList();
        itemList.items.addElement(this.oid);
        if (this.hasParameters) {
            Encodable object = this.parameters;
            // A parameters field that is marked present but null is replaced by u5e6.ټ, so the
            // output still has two elements.
            object = object == null ? org.bouncycastle.asn1.u5e6.ټ : object;
            itemList.items.addElement(object);
        }
        return new org.bouncycastle.asn1.u5f1(itemList);
    }
}
