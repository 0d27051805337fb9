package com.jalvavo.officer.chat

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.jalvavo.common.SecureActivity
import com.jalvavo.common.chat.ChannelViewModel
import com.jalvavo.model.Officer
import com.jalvavo.officer.OfficerManagerUtils
import com.jalvavo.officer.R
import java.lang.reflect.Type

/**
 * Hosts the chat list and, on top of it, the conversation opened from it. The extra "channel_url"
 * opens that conversation at once; "CurrentOfficer" is the signed-in officer.
 */
class ChatListActivity : SecureActivity() {

    companion object {
        val CHAT_CHANNEL_LIST_TYPE: Type = object : TypeToken<List<ParoleChatChannel>>() {}.type
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val officer = intent.getSerializableExtra("CurrentOfficer") as Officer? ?: OfficerManagerUtils.loadOfficer(this)
        // Messages are told apart as sent or received by the officer's chat user id.
        officer?.let { ViewModelProvider(this).get(ChannelViewModel::class.java).assignCurrentUser(it.chatUserId) }

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container_channel, ChatListFragment.newInstance(officer?.id, intent.getStringExtra("channel_url")))
                .commit()
        }
    }

    /**
     * Back from a conversation returns to the list instead of closing the screen.
     */
    override fun shouldFinishOnBackStackEmpties(): Boolean = false

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
