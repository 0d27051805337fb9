package com.jalvavo.officer

import androidx.recyclerview.widget.DiffUtil
import com.jalvavo.model.Parole

/**
 * The same case is the same item; its row changes when anything in the case does.
 */
object ParoleDiffCallBack : DiffUtil.ItemCallback<Parole>() {
    override fun areItemsTheSame(oldItem: Parole, newItem: Parole): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Parole, newItem: Parole): Boolean = oldItem == newItem
}
