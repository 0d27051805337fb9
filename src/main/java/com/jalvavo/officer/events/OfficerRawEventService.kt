/*
 * Stamps a raw event with the officer id and agency id from the stored officer settings, and
 * returns false when there is no context.
 */
package com.jalvavo.officer.events

import android.content.Context
import com.jalvavo.common.events.BaseRawEventService
import com.jalvavo.model.RawEvent
import com.jalvavo.officer.OfficerManagerUtils

object OfficerRawEventService : BaseRawEventService() {

    override fun enhanceEvent(event: RawEvent, context: Context?): Boolean {

        context?.let {
            val officerSettings = OfficerManagerUtils.getOfficerSettings(context)
            // With no stored settings the event is left unchanged and the method returns false.
            officerSettings?.let {
                event.officerId = it.officerId
                event.agencyId = it.agencyId
            } ?: return false

        } ?: return false

        return  true
    }
}
