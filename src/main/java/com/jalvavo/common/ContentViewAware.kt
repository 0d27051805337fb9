/*
 * Lets an implementer expose its content view, which may be null.
 */
package com.jalvavo.common

import android.view.View

interface ContentViewAware {
    fun contentView() : View?
}
