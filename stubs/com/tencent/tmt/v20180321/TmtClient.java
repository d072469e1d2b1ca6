// Stand-in for the Tencent Cloud machine translation SDK's TmtClient (com.tencent.tmt.v20180321), a
// client of the TMT HTTP API (version 2018-03-21). TextTranslate POSTs the request as JSON to
// https://<endpoint>/ with the API's action headers and a TC3-HMAC-SHA256 signature made from the
// Credential, and reads {"Response":{"TargetText":...}} from the answer; {"Response":{"Error":...}}
// and HTTP failures are thrown as IOException.
package com.tencent.tmt.v20180321;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.common.Credential;
import com.tencent.common.profile.ClientProfile;
import com.tencent.tmt.v20180321.models.TextTranslateRequest;
import com.tencent.tmt.v20180321.models.TextTranslateResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Signs and sends each TextTranslate call itself over a default OkHttpClient, taking only the
 * endpoint from the ClientProfile. The public Tencent Cloud SDK client also applies the
 * HttpProfile's timeouts and proxy settings, which are not used here, and it reports failures as
 * TencentCloudSDKException rather than IOException.
 */
public class TmtClient {
    private static final String SERVICE = "tmt";
    private static final String VERSION = "2018-03-21";
    private static final String CONTENT_TYPE = "application/json; charset=utf-8";

    private final Credential credential;
    private final String region;
    private final ClientProfile profile;
    private final OkHttpClient http = new OkHttpClient();
    private final Gson gson = new Gson();

    public TmtClient(Credential credential, String region, ClientProfile profile) {
        this.credential = credential;
        this.region = region;
        this.profile = profile;
    }

    public TextTranslateResponse TextTranslate(TextTranslateRequest request) throws IOException {
        String endpoint = profile.getHttpProfile().getEndpoint();
        String host = endpoint != null ? endpoint : SERVICE + ".tencentcloudapi.com";
        String body = gson.toJson(request);
        long timestamp = System.currentTimeMillis() / 1000;
        Request httpRequest = new Request.Builder()
                .url("https://" + host + "/")
                .header("Authorization", authorization(host, body, timestamp))
                .header("X-TC-Action", "TextTranslate")
                .header("X-TC-Version", VERSION)
                .header("X-TC-Region", region)
                .header("X-TC-Timestamp", String.valueOf(timestamp))
                .post(RequestBody.create(body, MediaType.get(CONTENT_TYPE)))
                .build();
        try (Response response = http.newCall(httpRequest).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + host);
            }
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("Response");
            if (answer.has("Error")) {
                JsonObject error = answer.getAsJsonObject("Error");
                throw new IOException(error.get("Code").getAsString() + ": " + error.get("Message").getAsString());
            }
            return gson.fromJson(answer, TextTranslateResponse.class);
        }
    }

    /** The TC3-HMAC-SHA256 Authorization header for a POST of body to host. */
    private String authorization(String host, String body, long timestamp) throws IOException {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            String date = format.format(new Date(timestamp * 1000));
            String canonicalRequest = "POST\n/\n\ncontent-type:" + CONTENT_TYPE + "\nhost:" + host + "\n\n"
                    + "content-type;host\n" + sha256Hex(body);
            String scope = date + "/" + SERVICE + "/tc3_request";
            String stringToSign = "TC3-HMAC-SHA256\n" + timestamp + "\n" + scope + "\n" + sha256Hex(canonicalRequest);
            byte[] key = hmac(("TC3" + credential.getSecretKey()).getBytes(StandardCharsets.UTF_8), date);
            key = hmac(hmac(key, SERVICE), "tc3_request");
            return "TC3-HMAC-SHA256 Credential=" + credential.getSecretId() + "/" + scope
                    + ", SignedHeaders=content-type;host, Signature=" + hex(hmac(key, stringToSign));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static byte[] hmac(byte[] key, String data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha256Hex(String data) throws GeneralSecurityException {
        return hex(MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
