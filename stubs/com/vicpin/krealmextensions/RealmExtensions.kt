// Stand-in for krealmextensions (com.github.vicpinm:krealmextensions): the transaction extension
// the app calls.
package com.vicpin.krealmextensions

import io.realm.Realm

/**
 * Runs [action] in a write transaction on this realm, then closes the realm.
 */
fun Realm.transaction(action: (Realm) -> Unit) {
    use { realm -> realm.executeTransaction { action(it) } }
}
