package unnamed

import com.evrato.talkmaster.en.model.resp.WxPrepayInfo

/**
 * Subclassing keeps WxPrepayInfo as the superclass type argument, where it survives erasure.
 */
class WxPrepayInfoResult :TypeToken<WxPrepayInfo>(){
}
