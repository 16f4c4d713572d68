package com.valriza.newscreator.utils

/**
 * Constants: Some constants for use in the app
 */
object Constants {
    // SharedPreferences keys
    const val PREF_IMAGE_SETTINGS = "prefImageSettings"
    /**
     * Keys for values stored through SharedPreferencesUtils in the "options" file; renaming one
     * makes earlier stored values unreadable.
     */
    const val PREF_BREAKING_NEWS_FONT_SIZE = "prefBreakingNewsFontSize"
    const val PREF_DETAILED_NEWS_FONT_SIZE = "prefDetailedNewsFontSize"
    const val PREF_SHOW_APP_INFO_AGAIN = "prefShowAppInfoAgain"
    const val PREF_SHOW_BREAKING_NEWS_INFO_AGAIN = "prefShowBreakingNewsInfoAgain"
    const val PREF_SHOW_MEMEZIM_ADS_AGAIN = "prefShowMemezimAdsAgain"

    // Image position modes
    const val ADAPT_IMAGE = 0
    /**
     * Modes share the 0 to 2 range, so stored values must stay within these numbers.
     */
    const val CENTER_IMAGE_INSIDE = 1
    const val CENTER_IMAGE = 2

    // Font sizes
    const val FONT_SIZE_DEFAULT = 0
    /**
     * FONT_SIZE_DEFAULT is 0 and the named sizes follow from 1 to 4.
     */
    const val FONT_SIZE_VERY_SMALL = 1
    const val FONT_SIZE_SMALL = 2
    const val FONT_SIZE_MEDIUM = 3
    const val FONT_SIZE_BIG = 4

    // Formats for breaking news
    const val BREAKING_NEWS_FORMAT_1 = 0
    /**
     * Breaking news formats are indexed from 0 to 4; detailed news formats below reuse 0 and 1 and
     * are a separate set.
     */
    const val BREAKING_NEWS_FORMAT_2 = 1
    const val BREAKING_NEWS_FORMAT_3 = 2
    const val BREAKING_NEWS_FORMAT_4 = 3
    const val BREAKING_NEWS_FORMAT_5 = 4

    // Formats for detailed news
    const val DETAILED_NEWS_FORMAT_1 = 0
    const val DETAILED_NEWS_FORMAT_2 = 1
}
