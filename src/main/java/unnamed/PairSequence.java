/*
 * Builds a two-element structure from a sequence and writes it back out as one. The constructor
 * checks the size and converts each element, and ח rebuilds a sequence with the identifier first
 * and the payload second.
 */
package unnamed;

/**
 * Two-element sequence of an identifier and a payload.
 */
public class PairSequence
    extends org.bouncycastle.asn1.u5d0
{
    public org.bouncycastle.asn1.u5de    identifier;
    public org.bouncycastle.asn1.u5e5    payload;

    public PairSequence(
        SequenceBase  seq)
    {
        // Any size other than two, including empty, is rejected, so both fields are set when
        // construction succeeds.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        this.identifier = org.bouncycastle.asn1.u5de.כ(seq.getElementAt(0));
        this.payload = org.bouncycastle.asn1.u5e5.כ(seq.getElementAt(1));
    }

    @Override
    public org.bouncycastle.asn1.u5e8 ח()
    {
        ItemList v = new ItemList();

        // Elements are added in the order the constructor reads them, with the identifier at index
        // 0 and the payload at index 1.
        v.elements.addElement(identifier);
        v.elements.addElement(payload);

        return new org.bouncycastle.asn1.u5f1(v);
    }
}
