/*
 * True for null, for empty and for whitespace-only strings such as "  ".
 */
package com.obtezo.gamecenter.base.extension

fun String?.isNullEmptyOrBlank(): Boolean {
    return this == null || this.isEmpty() || this.isBlank()
}
