/*
 * Holds one shared AccountManager, created when this class first initializes.
 */
package com.drabetix.common;

class AccountManagerHolder {
    static AccountManager instance = new AccountManager();
}
