// Stand-in for the iFlytek MSC speech SDK's InitListener (com.iflytek.cloud): told the engine's init
// result code, 0 meaning success.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
