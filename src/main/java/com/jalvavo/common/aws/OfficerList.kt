/*
 * Typed GsonList whose itemClass override names OfficerDO as the element class.
 */
package com.jalvavo.common.aws

import com.jalvavo.model.dynamo.OfficerDO

class OfficerList: GsonList<OfficerDO>() {

    override fun itemClass() = OfficerDO::class.java
}
