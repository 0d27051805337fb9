package com.jalvavo.common.conference

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jalvavo.common.notificationHelper
import com.jalvavo.common.utils.CommonConstants

class VideoConferenceActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Dismiss the video conference notification when the broadcast carries the conference extra
        if (intent?.hasExtra("vcf") == true) {
            // Only the presence of "vcf" matters; its value is ignored. The id must match the
            // posted notification.
            notificationHelper().hideNotification(CommonConstants.Notifications.VIDEO_CONFERENCE)
        }
    }
}
