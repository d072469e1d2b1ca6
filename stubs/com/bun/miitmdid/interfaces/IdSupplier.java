// Stand-in for the MSA OAID SDK's IdSupplier (com.bun.miitmdid): what IIdentifierListener.onSupport
// receives; only the OAID parts are kept.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();
}
