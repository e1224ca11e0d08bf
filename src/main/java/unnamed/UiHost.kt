package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A host object and a system manager taken from it. */
open class UiHost(@JvmField val host: Any, @JvmField val manager: Any?) {
    fun getInputMethodManager(): InputMethodManager =
        (host as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
