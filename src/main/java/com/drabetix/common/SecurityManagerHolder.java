/*
 * Holds the one shared SuggestionCache, which is created when this class is initialized.
 */
package com.drabetix.common;

/*package*/ class SecurityManagerHolder {
    static SuggestionCache sharedManager = new SuggestionCache();
}
