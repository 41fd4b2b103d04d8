package app.viewmodel

import e.q.k0

/**
 * 公共viewmodel
 */
class SharedViewModel : k0() {

}
