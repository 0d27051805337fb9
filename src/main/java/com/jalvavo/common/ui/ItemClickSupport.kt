/*
 * Routes clicks and long clicks on RecyclerView rows to typed listeners that receive the item at
 * the clicked position. One instance is stored in the RecyclerView's tag: addTo returns it, or
 * creates one whose init installs a child-attach listener that sets click handlers on each row as
 * it attaches. Each handler reads the row's adapter position and resolves the item through an
 * IndexedItemResolver. Listeners should be set before rows attach, because rows that are already
 * attached are not updated. removeFrom removes the attach listener and clears the tag.
 */
package com.jalvavo.common.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvavo.common.R

class ItemClickSupport<T> private constructor(private val mRecyclerView: RecyclerView,
                                              private val indexedItemResolver: IndexedItemResolver<T>) {

    private var mOnItemClickListener: OnItemClickListener<T>? = null
    private var mOnItemLongClickListener: OnItemLongClickListener<T>? = null
    private val mOnClickListener = View.OnClickListener { v ->
        if (mOnItemClickListener != null) {
            val position = mRecyclerView.getChildViewHolder(v).adapterPosition
            // NO_POSITION means the row has no current adapter position, for example during an
            // update, so the click is ignored.
            if (position != RecyclerView.NO_POSITION) {
                indexedItemResolver.itemByIndex(position)?.let {
                    mOnItemClickListener!!.onItemClicked(mRecyclerView, it, v, position)
                }
            }
        }
    }

    private val mOnLongClickListener = object : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            if (mOnItemLongClickListener != null) {
                val position = mRecyclerView.getChildViewHolder(v).adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    indexedItemResolver.itemByIndex(position)?.let {
                        return mOnItemLongClickListener!!.onItemLongClicked(mRecyclerView, it, v, position)
                    }
                }
            }
            // Reports the long click as unhandled when no listener receives it.
            return false
        }
    }

    private val mAttachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        // Handlers are added only for listeners set at attach time; a row that attached earlier
        // gets one only after it attaches again.
        override fun onChildViewAttachedToWindow(view: View) {
            if (mOnItemClickListener != null) {
                view.setOnClickListener(mOnClickListener)
            }
            if (mOnItemLongClickListener != null) {
                view.setOnLongClickListener(mOnLongClickListener)
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {}
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>): ItemClickSupport<T> {
        mOnItemClickListener = listener
        return this
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener<T>): ItemClickSupport<T> {
        mOnItemLongClickListener = listener
        return this
    }

    private fun detach(view: RecyclerView) {
        view.removeOnChildAttachStateChangeListener(mAttachListener)
        view.setTag(R.id.item_click_support, null)
    }

    fun interface OnItemClickListener<T> {
        fun onItemClicked(recyclerView: RecyclerView?, item: T, v: View, position: Int)
    }

    interface OnItemLongClickListener<T> {
        fun onItemLongClicked(recyclerView: RecyclerView?, item: T, v: View, position: Int): Boolean
    }

    companion object {

        fun <T> addTo(view: RecyclerView, indexedItemResolver: IndexedItemResolver<T>? = null): ItemClickSupport<T> {
            var support = view.getTag(R.id.item_click_support) as? ItemClickSupport<T>
            if (support == null) {
                // The adapter is tried first, so the resolver argument is used only when the
                // adapter does not implement IndexedItemResolver; with neither, this throws.
                val itemResolver: IndexedItemResolver<T> = (view.adapter as? IndexedItemResolver<T>)
                        ?: (indexedItemResolver
                        ?: throw IllegalStateException("provide indexedItemResolver arg or implement adapter as IndexedItemResolver"))
                support = ItemClickSupport(view, itemResolver!!)
            }
            return support
        }

        fun <T> removeFrom(view: RecyclerView): ItemClickSupport<T> {
            // A hard cast, so this throws if no support was added to the view.
            val support = view.getTag(R.id.item_click_support) as ItemClickSupport<T>
            support.detach(view)
            return support
        }
    }

    init {
        // Storing itself in the tag lets later addTo calls return this instance.
        mRecyclerView.setTag(R.id.item_click_support, this)
        mRecyclerView.addOnChildAttachStateChangeListener(mAttachListener)
    }
}
