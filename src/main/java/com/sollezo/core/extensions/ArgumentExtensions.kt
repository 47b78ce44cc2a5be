package com.sollezo.core.extensions

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * A fragment argument as a property: the value under [key] (the property's name when null) in
 * the fragment's arguments, or [default] when it is missing.
 */
fun <T> Fragment.argument(key: String? = null, default: T? = null): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, property -> fragment.arguments.read(key ?: property.name, default) }

/** An intent extra as a property, read the same way from the activity's intent. */
fun <T> Activity.argument(key: String? = null, default: T? = null): ReadOnlyProperty<Activity, T> =
    ReadOnlyProperty { activity, property -> activity.intent?.extras.read(key ?: property.name, default) }

@Suppress("UNCHECKED_CAST", "DEPRECATION")
private fun <T> Bundle?.read(key: String, default: T?): T = (this?.get(key) ?: default) as T
