// Stand-in for the Tencent Cloud API SDK's ClientProfile (com.tencent.common.profile): holds the
// HttpProfile.
package com.tencent.common.profile;

public class ClientProfile {
    private HttpProfile httpProfile = new HttpProfile();

    public HttpProfile getHttpProfile() {
        return httpProfile;
    }

    public void setHttpProfile(HttpProfile httpProfile) {
        this.httpProfile = httpProfile;
    }
}
