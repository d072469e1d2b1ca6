/*
 * Holds a scene message together with an index and a text.
 */
package unnamed

import com.evrato.talkmaster.en.model.scene.SceneMsgPlus

class IndexedMsg(val index: Int, val msg: SceneMsgPlus,val text:String)
