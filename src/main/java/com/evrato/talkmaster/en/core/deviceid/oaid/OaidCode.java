/*
 * Fixed set of status codes, each carrying a message string that the constructor stores in the
 * public msg field.
 */
package com.evrato.talkmaster.en.core.deviceid.oaid;

public enum OaidCode {
    SUCCESS("成功"),
    	UNKNOWN("未知"),
    	CERT_ERROR("证书异常"),
    	NOT_SUPPORT("设备不支持"),
    	CONFIG_ERROR("配置文件出错"),
    	MANUFACTURER_NOSUPPORT("不支持的厂商"),
    	SDK_ERROR("SDK异常"),
    	LIMIT("被限制应用获取匿名设备标识符"),
    	TIMEOUT("超时");
    public String msg;

    private OaidCode(String msg) {
        this.msg = msg;
    }

}
