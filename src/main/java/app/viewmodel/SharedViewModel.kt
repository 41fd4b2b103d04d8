package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * 公共viewmodel
 */
class SharedViewModel : ViewModel() {

}
