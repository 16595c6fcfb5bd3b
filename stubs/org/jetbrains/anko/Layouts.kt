// Stand-in for the Anko library (org.jetbrains.anko), which no registry here serves: only the three
// layout functions that the date and time dialogs call. Each creates its view with the manager's
// context, runs the init block on it, adds it to the manager and returns it.
package org.jetbrains.anko

import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.NumberPicker

fun ViewManager.linearLayout(init: LinearLayout.() -> Unit): LinearLayout = add(LinearLayout(context), init)

fun ViewManager.verticalLayout(init: LinearLayout.() -> Unit): LinearLayout =
        add(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }, init)

fun ViewManager.numberPicker(init: NumberPicker.() -> Unit): NumberPicker = add(NumberPicker(context), init)

private val ViewManager.context get() = (this as ViewGroup).context

private fun <T : View> ViewManager.add(view: T, init: T.() -> Unit): T {
    view.init()
    // These are always wrap-content params, whereas Anko lets the parent apply its own default
    // params.
    addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    return view
}
