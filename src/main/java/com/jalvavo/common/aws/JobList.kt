/*
 * Concrete GsonList of ParticipantJobsDO, mirroring EventList, with a no-argument constructor that
 * CustomLambdaJsonBinder instantiates reflectively.
 */
package com.jalvavo.common.aws

import com.jalvavo.model.dynamo.ParticipantJobsDO

class JobList : GsonList<ParticipantJobsDO>() {
    /**
     * Each override just delegates to ArrayList and changes no behaviour.
     */
    override fun contains(element: ParticipantJobsDO): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: ParticipantJobsDO): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ParticipantJobsDO): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: ParticipantJobsDO): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): ParticipantJobsDO {
        return super.removeAt(index)
    }

    /**
     * Gives the binder ParticipantJobsDO as the element type for JSON parsing.
     */
    override fun itemClass(): Class<ParticipantJobsDO> {
        return ParticipantJobsDO::class.java
    }
}
