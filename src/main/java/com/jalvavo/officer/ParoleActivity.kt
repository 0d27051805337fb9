package com.jalvavo.officer

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.jalvavo.model.RiskLevel

@StringRes
fun RiskLevel.textResource() = when (this) {
    RiskLevel.HIGH -> R.string.risk_level_high
    // APPT_ONLY uses the low-risk label; keep it in step with the colour mapping below.
    RiskLevel.LOW, RiskLevel.APPT_ONLY -> R.string.risk_level_low
    RiskLevel.MEDIUM -> R.string.risk_level_medium
}

@ColorRes
fun RiskLevel.color() = when (this) {
    RiskLevel.HIGH -> R.color.high_risk
    RiskLevel.LOW, RiskLevel.APPT_ONLY -> R.color.low_risk
    RiskLevel.MEDIUM -> R.color.medium_risk
}
