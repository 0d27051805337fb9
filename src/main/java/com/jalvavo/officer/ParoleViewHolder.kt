/*
 * Binds one Parole into a RecyclerView row: name, formatted phone, home address, risk label and
 * colour, and avatar. Phone and address text come from the functions passed in. One click listener
 * is attached to the phone view in init and serves every parole later bound to this holder. The
 * unformatted number is stored in the phone view's tag.
 */
package com.jalvavo.officer

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvavo.model.Address
import com.jalvavo.model.Parole

class ParoleViewHolder(
    itemView: View,
    private val cachedPhoneNumberFormatter: (String) -> String,
    private val cachedAddress: (Address) -> String,
    private val phoneCallListener: View.OnClickListener,
    private val context: Context
) : RecyclerView.ViewHolder(itemView) {
    private val titleTextView: TextView = itemView.findViewById(R.id.parole_name_text_view)
    private val imageView: ImageView = itemView.findViewById(R.id.parole_image_view)
    private val phoneNumber: TextView = itemView.findViewById(R.id.phone)
    private val homeAddressIcon: ImageView = itemView.findViewById(R.id.icon_small_home)
    private val homeAddressText: TextView = itemView.findViewById(R.id.home_address_text)
    private val riskLevelView: TextView = itemView.findViewById(R.id.risk_level_value)

    init {
        phoneNumber.setOnClickListener(phoneCallListener)
    }

    fun bind(parole: Parole) {
        titleTextView.text = parole.offender.name
        // Resets to the placeholder first, so a recycled row does not keep the previous offender's
        // avatar while the new one loads.
        imageView.setImageResource(R.drawable.profile_placeholder)
        val localAvatarName = parole.offender.avatarName
        val offenderPhoneNumber = parole.offender.phoneNumber
        // Only null hides the phone; a blank string is still shown, whereas ParoleActivity hides
        // blank numbers too.
        if (offenderPhoneNumber == null) {
            phoneNumber.setVisibility(View.GONE)
        } else {
            phoneNumber.setVisibility(View.VISIBLE)
            phoneNumber.setText(cachedPhoneNumberFormatter(offenderPhoneNumber))
            phoneNumber.tag = offenderPhoneNumber
        }

        // The icon and the text are shown or hidden together.
        val homeAddress = parole.offender.homeLocation?.address
        if (homeAddress != null) {
            homeAddressIcon.visibility = View.VISIBLE
            homeAddressText.visibility = View.VISIBLE
            homeAddressText.text = cachedAddress(homeAddress)
        } else {
            homeAddressIcon.visibility = View.GONE
            homeAddressText.visibility = View.GONE
        }

        riskLevelView.setText(parole.currentRiskLevel.textResource())
        riskLevelView.setTextColor(context.getColor(parole.currentRiskLevel.color()))

        applicationResources().picasso.load("s3://$localAvatarName")
                .placeholder(R.drawable.profile_placeholder)
                .into(imageView)
    }
}
