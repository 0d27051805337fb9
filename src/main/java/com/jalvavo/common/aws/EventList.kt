/*
 * Concrete GsonList of EventsDO that the Lambda binder can instantiate and deserialize into.
 */
package com.jalvavo.common.aws

import com.jalvavo.model.dynamo.EventsDO

class EventList : GsonList<EventsDO>(){
    /**
     * These overrides only delegate to ArrayList; the element type comes solely from itemClass.
     */
    override fun contains(element: EventsDO): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: EventsDO): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: EventsDO): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: EventsDO): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): EventsDO {
        return super.removeAt(index)
    }

    /**
     * Read once by CustomLambdaJsonBinder to type each parsed element.
     */
    override fun itemClass(): Class<EventsDO> {
        return EventsDO::class.java
    }

}
