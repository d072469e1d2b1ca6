// Stand-in for the Tencent Cloud machine translation SDK's TextTranslateRequest
// (com.tencent.tmt.v20180321.models). Gson fills and writes the fields under the API's own names.
package com.tencent.tmt.v20180321.models;

public class TextTranslateRequest {
    private String SourceText;
    private String Source;
    private String Target;
    private Long ProjectId;
}
