/*
 * Fragment that lists the state of each password rule. It shares the activity-scoped
 * PasswordValidatorViewModel, so rule states computed there from the fields given to initialize
 * show up here. onCreate must fetch the model before onViewCreated subscribes to it. After that,
 * every list posted to ruleStates is handed to the adapter.
 */
package com.jalvavo.common.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jalvavo.common.R

class PasswordValidatorFragment : Fragment() {

    private lateinit var model: PasswordValidatorViewModel

    private lateinit var adapter: RuleStateListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the host activity lets other fragments of the same activity share this
        // instance; a fragment with no activity throws here.
        model = activity?.let {
            ViewModelProvider(it).get(PasswordValidatorViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.password_validator_fragment, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = RuleStateListAdapter()
        // Here getView() is the same view passed in; the list must exist in the inflated layout,
        // or the !! throws.
        val recyclerView = getView()?.findViewById<RecyclerView>(R.id.passwordRequirementList)!!
        recyclerView.adapter = adapter
        subscribeToModelEvents()
    }

    private fun subscribeToModelEvents() {
        // Observing with the view lifecycle removes the observer when the view is destroyed, and a
        // recreated view subscribes again.
        model.ruleStates.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }
}
