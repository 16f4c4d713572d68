/*
 * Declares an empty class that has no members and no behavior.
 */
package com.valriza.newscreator.dialogs

class CustomFontSizeDialogFragment
