// Stand-in for the Tencent Cloud machine translation SDK's TextTranslateResponse
// (com.tencent.tmt.v20180321.models): the "Response" object of the API's answer, read by Gson.
package com.tencent.tmt.v20180321.models;

public class TextTranslateResponse {
    private String TargetText;

    public String getTargetText() {
        return TargetText;
    }
}
