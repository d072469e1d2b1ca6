/*
 * View model adding a LiveData of text to LoadStateViewModel.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

open class TextViewModel : LoadStateViewModel() {
     val textLiveData= MutableLiveData<String>()
}
