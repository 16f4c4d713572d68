package com.valriza.newscreator.utils

/**
 * Generic enum for view loading state
 */
enum class ViewState {
    // The loading data spinner is displayed
    LOADING,

    // The data is successfully displayed
    SUCCESS,

    // The list is empty (only for screens with multiple records)
    EMPTY_LIST,

    // Error
    ERROR
}
