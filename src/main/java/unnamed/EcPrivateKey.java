/*
 * Holds a private key in one of two forms, chosen by kind: a structure built here from a
 * BigInteger, or an OctetSource that is only wrapped. The BigInteger constructors append, in
 * order, a u5e5 of 1, a u5ea of the key's bytes, then optionally the parameters under tag 0 and
 * the public key under tag 1, and wrap them in a u5f1. ח() later returns either that stored value
 * or a fresh u5ea over the source's octets.
 */
package unnamed;

import java.math.BigInteger;

public class EcPrivateKey
        extends org.bouncycastle.asn1.u5d0 {
    // 0: value holds an encoded sequence, 1: value holds an OctetSource
    public int kind;
    public Object value;

    public EcPrivateKey(OctetSource source) {
        super();
        this.kind = 1;
        this.value = source;
    }

    /**
     * Same encoding as the three-argument constructor with no public key, so only the tag 0
     * element can follow the key bytes.
     */
    public EcPrivateKey(BigInteger key, org.bouncycastle.asn1.u5d0 parameters) {
        this(key, null, parameters);
        this.kind = 0;
    }

    public EcPrivateKey(BigInteger key, org.bouncycastle.asn1.u5de publicKey, org.bouncycastle.asn1.u5d0 parameters) {
        super();
        this.kind = 0;
        int mode = Asn1Config.MODE;
        byte[] bytes = key.toByteArray();
        // drop the sign byte
        if (bytes[0] == 0) {
            int length = bytes.length - 1;
            byte[] trimmed = new byte[length];
            System.arraycopy(bytes, 1, trimmed, 0, length);
            bytes = trimmed;
        }
        ItemList items = new ItemList();
        org.bouncycastle.asn1.u5e5 version = new org.bouncycastle.asn1.u5e5(1);
        items.elements.addElement(version);
        org.bouncycastle.asn1.u5ea octets = new org.bouncycastle.asn1.u5ea(bytes);
        items.elements.addElement(octets);
        // Parameters always come before the public key, and each is added only when non-null.
        if (parameters != null) {
            org.bouncycastle.asn1.u620 tagged = new org.bouncycastle.asn1.u620(true, 0, parameters);
            items.elements.addElement(tagged);
        }
        if (publicKey != null) {
            org.bouncycastle.asn1.u620 tagged = new org.bouncycastle.asn1.u620(true, 1, publicKey);
            items.elements.addElement(tagged);
        }
        this.value = new org.bouncycastle.asn1.u5f1(items);
    }

    @Override
    public org.bouncycastle.asn1.u5e8 ח() {
        switch (this.kind) {
            case 0:
                return (Asn1Sequence) this.value;
            default:
                return new org.bouncycastle.asn1.u5ea(((OctetSource) this.value).getOctets());
        }
    }
}
