// Stand-in for the Tencent Cloud API SDK's HttpProfile (com.tencent.common.profile): the host that
// requests go to.
package com.tencent.common.profile;

public class HttpProfile {
    private String endpoint;

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
