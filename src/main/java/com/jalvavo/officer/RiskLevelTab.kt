/*
 * Pairs each tab with the risk level it filters on, with All holding null, and ofLevel returns the
 * matching tab or throws when none matches.
 */
package com.jalvavo.officer

import com.jalvavo.model.RiskLevel

enum class RiskLevelTab(val riskLevel: RiskLevel?) {
    All(null), Low(RiskLevel.LOW), Medium(RiskLevel.MEDIUM), High(RiskLevel.HIGH);
    companion object {
        fun ofLevel(riskLevel: RiskLevel?): RiskLevelTab =
                RiskLevelTab.values().firstOrNull { it.riskLevel == riskLevel }!!
    }
}
