/*
 * Declares six ExtendedOid constants built from dotted-decimal strings. As interface fields they
 * are implicitly public, static and final, and are created when the interface is initialized.
 */
package unnamed;

// Object identifiers used by the crypto code.
public interface GmOidConstants {
    ExtendedOid SM2_OID = new ExtendedOid("1.2.392.200011.61.1.1.1.2");

    ExtendedOid SM3_OID = new ExtendedOid("1.2.392.200011.61.1.1.1.3");

    ExtendedOid SM4_OID = new ExtendedOid("1.2.392.200011.61.1.1.1.4");

    ExtendedOid SM9_OID = new ExtendedOid("1.2.392.200011.61.1.1.3.2");

    ExtendedOid ZUC_OID = new ExtendedOid("1.2.392.200011.61.1.1.3.3");

    ExtendedOid SM2_SIGN_OID = new ExtendedOid("1.2.392.200011.61.1.1.3.4");
}
