/*
 * A GsonList of CaseDO that reports CaseDO as its item class through itemClass.
 */
package com.jalvavo.officer.aws

import com.jalvavo.common.aws.GsonList
import com.jalvavo.model.dynamo.CaseDO

class CaseList : GsonList<CaseDO>() {
    override fun itemClass(): Class<CaseDO> {
        return CaseDO::class.java
    }
}
