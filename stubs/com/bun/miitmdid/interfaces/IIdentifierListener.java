// Stand-in for the MSA OAID SDK's IIdentifierListener (com.bun.miitmdid): the callback passed to
// MdidSdkHelper.InitSdk, given the ID supplier once the IDs are read.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
