/*
 * Holds an elliptic curve and an optional seed and encodes them as an ASN.1 sequence. The
 * constructor records whether the curve is over a prime or a binary field. ח() then appends the a
 * coefficient as fixed-length bytes wrapped in u5ea, then the b coefficient through
 * FieldIdEncoder, then the seed in u5de when one is set, and wraps the list in u5f1.
 */
package unnamed;

public class ExplicitCurveParams extends org.bouncycastle.asn1.u5d0
	implements ECFieldTypes
{

	public ECCurve curve;
	public byte[] seed;
	public org.bouncycastle.asn1.u5e9 fieldType = null;

	public ExplicitCurveParams(
		ECCurve curve,
		byte[] seed)
	{
		this.curve = curve;
		this.seed = seed;
		// Any other curve class is rejected, so fieldType is non-null once construction succeeds,
		// and ח() relies on that.
		if (curve instanceof ECCurve.PrimeFieldCurve)
		{
			this.fieldType = PRIME_FIELD;
		}
		else if (curve instanceof ECCurve.BinaryFieldCurve)
		{
			this.fieldType = BINARY_FIELD;
		}
		else
		{
			throw new IllegalArgumentException("This type of ECCurve is not "
					+ "implemented");
		}
	}

	@Override
	public org.bouncycastle.asn1.u5e8 ח()
	{
		ItemList v = new ItemList();

		// Prime and binary fields are encoded the same way here.
		if (this.fieldType.equals(PRIME_FIELD))
		{
			FieldElement p = this.curve.a;
			// The length comes from getByteLength for this element, so the coefficient is written
			// at the width that store reports for it.
			byte[] pBytes = FieldIdEncoder.store.toFixedBytes(p.toBigInteger(), 
					FieldIdEncoder.store.getByteLength(p));
			org.bouncycastle.asn1.u5ea pACoeffElement = new org.bouncycastle.asn1.u5ea(pBytes);
			v.elements.addElement(pACoeffElement);

			FieldIdEncoder encoded = new FieldIdEncoder(this.curve.b);
			v.elements.addElement(encoded.ח());

		}
		else if (this.fieldType.equals(BINARY_FIELD))
		{
			FieldElement p = this.curve.a;
			byte[] pBytes = FieldIdEncoder.store.toFixedBytes(p.toBigInteger(),
					FieldIdEncoder.store.getByteLength(p));
			org.bouncycastle.asn1.u5ea pACoeffElement = new org.bouncycastle.asn1.u5ea(pBytes);
			v.elements.addElement(pACoeffElement);

			FieldIdEncoder encoded = new FieldIdEncoder(this.curve.b);
			v.elements.addElement(encoded.ח());
		}

		// The seed is optional, and a null seed is simply left out of the sequence.
		if (this.seed != null) v.elements.addElement(new org.bouncycastle.asn1.u5de(this.seed));

		return new org.bouncycastle.asn1.u5f1(v);
	}

}
