/*
 * Shows one check-in's photo and its recognition score as a pager page. newInstance stores the
 * check-in as JSON in the fragment arguments, and onActivityCreated reads it back into checkIn,
 * fills the score text and starts the image load. The layout is passed to the Fragment
 * constructor, so the view already exists when onActivityCreated runs, which the view!! calls rely
 * on.
 */
package com.jalvavo.officer.timeline

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvavo.common.utils.objectMapper
import com.jalvavo.model.CheckIn
import com.jalvavo.model.Event
import com.jalvavo.officer.R
import com.jalvavo.officer.applicationResources

internal class CheckInImageFragment : Fragment(R.layout.check_in_details_image) {

    private lateinit var checkIn: CheckIn

    companion object {
        private const val TAG = "CheckInImageFragment"
        private const val EXTRA_EVENT = "event"

        fun newInstance(checkIn: CheckIn) =
            CheckInImageFragment::class.java.newInstance().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_EVENT, objectMapper().toJson(checkIn as Event))
                }
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        checkIn = objectMapper().fromJson(arguments!!.getString(EXTRA_EVENT), CheckIn::class.java)
        checkIn.rekognitionScore?.let {
            view!!.findViewById<TextView>(R.id.scoreText).text =
                getString(R.string.confidence_text, checkIn.rekognitionScore)
        } ?: run {
            view!!.findViewById<TextView>(R.id.scoreText).text =
                getString(R.string.error_no_rekognition_score)
        }

        applicationResources()
            .picasso
            .load("s3://${checkIn.imageName}")
            .centerInside()
            .fit()
            .centerInside()
            .error(R.drawable.profile_placeholder)
            .placeholder(R.drawable.profile_placeholder)
            .into(view?.findViewById<ImageView>(R.id.checkInImage))
    }
}
