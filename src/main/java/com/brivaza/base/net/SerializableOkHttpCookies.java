/*
 * Makes an OkHttp Cookie Java-serializable: writeObject stores its fields one by one and
 * readObject rebuilds a Cookie from them. Both Cookie fields are transient, so default
 * serialization stores neither. The wrapped cookie exists only on an instance made by the
 * constructor, and the rebuilt one only on a deserialized instance. getCookies returns whichever
 * is present and prefers the rebuilt one.
 */
package com.brivaza.base.net;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {

    private final transient Cookie cookies;
    private static final long serialVersionUID = 8570050663160378575L;
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * Reads the fields in exactly the order writeObject writes them; changing either side alone
     * breaks existing serialized data.
     */
    private void readObject(ObjectInputStream stream) throws IOException,
            ClassNotFoundException {

        String name = (String) stream.readObject();
        String value = (String) stream.readObject();
        long expiresAt = stream.readLong();
        String domain = (String) stream.readObject();
        String path = (String) stream.readObject();
        boolean secure = stream.readBoolean();
        boolean httpOnly = stream.readBoolean();
        boolean hostOnly = stream.readBoolean();
        // 持久化标记无需使用，expiresAt() 会将其设为 true
        stream.readBoolean();
        Cookie.Builder builder = new Cookie.Builder();

        builder = builder.name(name);
        builder = builder.value(value);
        builder = builder.expiresAt(expiresAt);
        // hostOnly selects exact-host matching instead of a domain that also covers subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // On a deserialized instance this writes the rebuilt cookie, so a cookie can be serialized
        // again after being read.
        Cookie cookies = getCookies();
        stream.writeObject(cookies.name());
        stream.writeObject(cookies.value());
        stream.writeLong(cookies.expiresAt());
        stream.writeObject(cookies.domain());
        stream.writeObject(cookies.path());
        stream.writeBoolean(cookies.secure());
        stream.writeBoolean(cookies.httpOnly());
        stream.writeBoolean(cookies.hostOnly());
        stream.writeBoolean(cookies.persistent());
    }

    /**
     * After deserialization the final transient field is left null, so the rebuilt cookie must be
     * used there.
     */
    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }
}
