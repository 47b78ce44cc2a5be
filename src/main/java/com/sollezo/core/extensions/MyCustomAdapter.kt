/*
 * Feeds a list of ContactsInfo into rows built from the given layout, which must contain TextViews
 * with ids tvContactName and tvContactPhone; getView fills both for each position.
 */
package com.sollezo.core.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.sollezo.core.R
import com.sollezo.core.models.ContactsInfo

/** Lists device contacts in [layout]: each contact's name and phone number. */
class MyCustomAdapter(
    context: Context,
    @LayoutRes private val layout: Int,
    items: ArrayList<ContactsInfo>,
) : ArrayAdapter<ContactsInfo>(context, layout, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is refilled rather than inflated again; attachToRoot is false because the
        // list adds the row itself.
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        val contact = getItem(position)
        view.findViewById<TextView>(R.id.tvContactName).text = contact?.displayName
        view.findViewById<TextView>(R.id.tvContactPhone).text = contact?.phoneNumber
        return view
    }
}
