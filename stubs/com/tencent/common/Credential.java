// Stand-in for the Tencent Cloud API SDK's Credential (com.tencent.common): the secret id and key that
// sign each request.
package com.tencent.common;

public class Credential {
    private final String secretId;
    private final String secretKey;

    public Credential(String secretId, String secretKey) {
        this.secretId = secretId;
        this.secretKey = secretKey;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
