/*
 * Holds the fields of a versioned structure; ח() lists them in a fixed order and wraps the list in
 * a u5d7.
 */
package unnamed;

public class VersionedSequence extends org.bouncycastle.asn1.u5d0 implements EncodableStructure {
    public org.bouncycastle.asn1.u5e5 version;
    public SetBase signature;
    public IssuerInfo issuer;
    public SetBase optional;
    public SetBase extra;

    @Override
    public org.bouncycastle.asn1.u5e8 ח() {
        ItemList items = new ItemList();
        items.elements.addElement(this.version);
        items.elements.addElement(this.signature);
        items.elements.addElement(this.issuer);
        // optional is added only when non-null, wrapped with false and 0, always between issuer
        // and extra; a null optional leaves four elements instead of five.
        if (this.optional != null) {
            items.elements.addElement(new org.bouncycastle.asn1.u620(false, 0, this.optional));
        }

        items.elements.addElement(this.extra);
        return new org.bouncycastle.asn1.u5d7(items);
    }


    public VersionedSequence(org.bouncycastle.asn1.u5e5 version, SetBase signature, IssuerInfo issuer, SetBase optional, SetBase reserved, SetBase extra) {
        this.version = version;
        this.signature = signature;
        this.issuer = issuer;
        this.optional = optional;
        this.extra = extra;
    }
}
