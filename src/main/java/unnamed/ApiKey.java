/*
 * Identifies a Play services API client by its Api, options and tag, so instances can serve as
 * keys in hashed collections.
 */
package unnamed;

import java.util.Arrays;

public final class ApiKey<O extends com.google.android.gms.common.api.Api.ApiOptions> {
    /**
     * Client API whom is releated to key
     */
    public final com.google.android.gms.common.api.Api<O> client;
    /**
     * The option info of api.
     */
    public final O option;
    /**
     * An optional tag which provides an application-specified disambiguator.
     */
    public final String tag;

    public final int hash;

    public ApiKey(com.google.android.gms.common.api.Api<O> client, O option, String tag) {
        this.client = client;
        this.option = option;
        this.tag = tag;
        // The hash is computed once from the three values at construction, so hashCode just
        // returns this cached field.
        this.hash = Arrays.hashCode(new Object[]{this.client, this.option, this.tag});
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof ApiKey) {
            ApiKey key = (ApiKey) object;
            // The same instance is equal without comparing fields; otherwise client, option and
            // tag must all match.
            if (this == key) {
                return true;
            }

            return ObjectsUtil.equals(client, key.client) && ObjectsUtil.equals(option, key.option) && ObjectsUtil.equals(tag, key.tag);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
