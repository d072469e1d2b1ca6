/*
 * TypeToken subclass capturing ShareContent's type for Gson deserialization.
 */
package unnamed

import com.evrato.talkmaster.en.model.ShareContent
import com.google.gson.reflect.TypeToken

class ShareContentList : TypeToken<ShareContent>(){
}
