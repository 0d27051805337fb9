package com.jalvavo.officer

import android.text.InputType
import com.jalvavo.common.BaseForgotPasswordActivity
import com.jalvavo.common.ForgotPasswordViewSettings

/**
 * Email keyboard for the reset prompt, with no username prefix field.
 */
internal val viewSettings = ForgotPasswordViewSettings(
    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
    promptStringResource = R.string.enter_email_prompt,
    hasUsernamePrefix = false
)

class ForgotPasswordActivity : BaseForgotPasswordActivity(viewSettings)
