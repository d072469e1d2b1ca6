/*
 * Defines the server environments, each with api, common and chat ServerUri endpoints and a
 * display label. In every entry, api and chat are TOW_WAY while common is NORMAL.
 */
package com.evrato.talkmaster.en.core.const_

import unnamed.ServerUri

enum class BaseUrl(val apiUri: ServerUri, val commonUri: ServerUri, val chatUri: ServerUri, val desc: String) {
    LOCAL(
        ServerUri("http://192.168.1.215:8011/", CertType.TOW_WAY),
        ServerUri("http://192.168.1.215:8011/", CertType.NORMAL),
        ServerUri("https://chat.api.example/", CertType.TOW_WAY),
        "本地测试"
    ),
    ONLINE(ServerUri("https://api.app.example/", CertType.TOW_WAY),
        ServerUri("https://web.app.example/", CertType.NORMAL),
        ServerUri("https://chat.api.example/", CertType.TOW_WAY),
        "线上正式"),
    /**
     * Same hosts as ONLINE, each with an added chat_dev path segment.
     */
    ONLINE_DEV(ServerUri("https://api.app.example/chat_dev/", CertType.TOW_WAY),
        ServerUri("https://web.app.example/chat_dev/", CertType.NORMAL),
        ServerUri("https://chat.api.example/chat_dev/", CertType.TOW_WAY), "线上测试");
}
