// Replacement for the app-center library's shared flags (ConstantsKt), written for this app.
package com.example.appcenter.utilities

/** Set when a picked image goes on to the editor rather than home. */
@JvmField
var isForImageEdit: Boolean = false

/** Set when the editor was opened from the splash menu. */
@JvmField
var isFromSplashMenu: Boolean = false
