/*
 * TypeToken subclass that captures the WxPrepayInfo type for Gson deserialization.
 */
package unnamed

import com.evrato.talkmaster.en.model.resp.WxPrepayInfo
import com.google.gson.reflect.TypeToken

class WxPrepayInfoResult :TypeToken<WxPrepayInfo>(){
}
