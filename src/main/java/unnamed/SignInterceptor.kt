/*
 * Signs OkHttp requests whose needSign header equals "needSign". GET query parameters, or the
 * fields of a form-encoded POST body, are gathered into a map. addSignature adds a timestamp, an
 * app id, a random nonce and an MD5 sign over the sorted fields. intercept then writes the map
 * back into the URL or into a rebuilt body before proceeding. Every other request passes through
 * unchanged.
 */
package unnamed

import java.util.TreeMap
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import kotlin.random.Random
import okio.Buffer

/**
 * Adds a signature to requests that carry the "needSign" header.
 */
class SignInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val interceptorChain = chain;

        val request = interceptorChain.request();

        val following = request.headers["needSign"] == "needSign";
        // Requests without the exact marker value are not signed at all.
        if (!following) {
            return interceptorChain.proceed(request);
        }

        // 待签名字段列表
        var fields = HashMap<String, Any>();

        if ("GET" == request.method) {
            val url = request.url;
            for (i in 0 until url.querySize) {
                val name = url.queryParameterName(i);
                // When a name repeats, queryParameter returns its first value, and the map keeps
                // one entry per name.
                val value = url.queryParameter(name) ?: ""
                // An incoming sign parameter is left out of the signed fields; setQueryParameter
                // below then replaces it with the new signature.
                if ("sign" != name) {
                    fields[name] = value;
                }
            }
            this.addSignature(fields);

            val httpUrlBuilder = url.newBuilder()
            for (entry in fields) {
                httpUrlBuilder.setQueryParameter(entry.key, entry.value.toString());
            }
            val newUrl = httpUrlBuilder.build();

            val builder = request.newBuilder();
            builder.url(newUrl);
            return interceptorChain.proceed(builder.build());
        } else if ("POST" == request.method) {
            val requestBody = request.body;
            if ("x-www-form-urlencoded" == requestBody?.contentType()?.subtype) {
                val buffer = Buffer();
                requestBody!!.writeTo(buffer);
                val body = buffer.readUtf8();
                // An empty body yields no pairs, so only the fields that addSignature adds are
                // sent.
                val fieldParamsArray = when (body.isEmpty()) {
                    true -> null
                    else -> body.split("&")
                }
                if (fieldParamsArray != null && fieldParamsArray.isNotEmpty()) {
                    fields = HashMap<String, Any>()
                    for (fieldParams in fieldParamsArray) {
                        val split = fieldParams.split("=")
                            .toTypedArray();
                        // Pairs without an '=' are dropped, and values are kept exactly as they
                        // appear in the encoded body, without decoding.
                        if (split.size >= 2) {
                            fields[split[0]] = split[1];
                        }
                    }
                }

                this.addSignature(fields);

                val contentType = "application/x-www-form-urlencoded;charset=UTF-8".toMediaTypeOrNull();
                val sb = StringBuilder();
                for (entry in fields) {
                    sb.append(entry.key + "=" + entry.value + "&")
                }
                // Removes the trailing '&'. The map always holds at least the four fields that
                // addSignature adds, so the builder is never empty here.
                sb.deleteCharAt(sb.length - 1);

                val byteBody = sb.toString().encodeToByteArray()

                val requestBody = byteBody.toRequestBody(contentType, 0, byteBody.size)

                val requestBuilder = request.newBuilder();
                requestBuilder.post(requestBody);
                return interceptorChain.proceed(requestBuilder.build());
            }
        }

        return interceptorChain.proceed(request);
    }

    fun addSignature(http: HashMap<String, Any>) {
        // The timestamp is in whole seconds.
        http["time_stamp"] = System.currentTimeMillis() / 1000
        val appId = ByteXor.xorWithKey("Ozg9MD4+Ozw4PA==", 0x9)
        http["app_id"] = appId;

        var nonceBuilder = StringBuilder();
        // The range 0..9 is inclusive, so this gives a 10-character lowercase hex nonce such as
        // 3fa09c1b7e.
        for (i in 0..9) {
            val hex = Random.nextInt(0, 16).toString(16);
            nonceBuilder.append(hex);
        }
        val nonce_str = nonceBuilder.toString()
        http["nonce_str"] = nonce_str;

        // TreeMap sorts the keys so the signed string has a fixed order, for example
        // a=1&app_id=...&nonce_str=...&time_stamp=...&, with app_key appended last.
        val tmpMapTree = TreeMap<String, Any>();
        tmpMapTree.putAll(http);
        val sb = StringBuilder();
        for (item in tmpMapTree.entries) {
            sb.append(item.key + "=" + item.value + "&");
        }

        // The key goes only into the hashed string and is never added to the fields that are sent.
        val appKey: String = ByteXor.xorWithKey("WmeZZRgxZa2sn99TKUK0TG==", 0x9)
        sb.append("app_key=$appKey");

        // The uppercased Md5Utils.md5 result over the sorted string is stored as sign and sent
        // with the other fields.
        val signature = Md5Utils.md5(sb.toString()).uppercase();

        http["sign"] = signature;
    }

}
