/*
 * An immutable image record whose equality compares id, URI and name.
 */
package com.valriza.newscreator.models

import android.net.Uri

data class SavedImage(
    val id: Long,
    val contentUri: Uri,
    val name: String
)
