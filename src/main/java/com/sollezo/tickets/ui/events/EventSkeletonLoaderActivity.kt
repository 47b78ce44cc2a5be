/*
 * A loading screen that fetches one event, by path or by id, and then opens its details page. The
 * event collector stores the event and, once any virtual queue is passed, asks for the team
 * settings. The settings collector pairs them with the current event and opens the details page. A
 * load failure shows a blocking error dialog whose button leaves the screen.
 */
package com.sollezo.tickets.ui.events

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.sollezo.core.extensions.argument
import com.sollezo.core.models.EventResponse
import com.sollezo.core.models.QueueItInfo
import com.sollezo.core.queueit.QueueIt
import com.sollezo.tickets.R
import com.sollezo.tickets.datasources.BMTeamConfig
import com.sollezo.tickets.viewmodels.EventLoaderViewModel
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class EventSkeletonLoaderActivity : AppCompatActivity() {
    companion object {
        private const val ARG_EVENT_PATH = "ARG_EVENT_PATH"
        private const val ARG_EVENT_ID = "ARG_EVENT_ID"
        /** The team's event-page settings file on the assets host (about, FAQ, messages, burn and flex texts). */
        private const val TEAM_CONFIG_PATH = "config/charros.json"
        /**
         * Both extras are always put. A path default of "" and an id default of 0 both mean the
         * value was not given.
         */
        fun start(
            context: Activity,
            path: String = "",
            eventID: Long? = 0L
        ) {
            val intent = Intent(context, EventSkeletonLoaderActivity::class.java).apply {
                putExtra(ARG_EVENT_PATH, path)
                putExtra(ARG_EVENT_ID, eventID)
            }
            context.startActivity(intent)
        }
    }

    private val eventLoaderViewModel: EventLoaderViewModel by viewModel()
    private val eventPath: String by argument(ARG_EVENT_PATH)
    private val eventID: Long by argument(ARG_EVENT_ID)
    private lateinit var errorDialog: Dialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // errorDialog is lateinit and the else branch of getEvent uses it at once, so initState
        // has to run first.
        initState()
        initListeners()
        getEvent()
    }

    private fun initState() {
        setContentView(R.layout.activity_event_skeleton_loader)
        errorDialog = Dialog(this, com.sollezo.core.R.style.TransparentDialogTheme)
    }

    private fun initListeners() {
        lifecycleScope.launch {
            eventLoaderViewModel.event.collectLatest { event ->
                // With the event stored, the team's event-page settings are asked for; their arrival opens the details.
                event?.let { storeEventInSharedPref(it); passQueue(it) { eventLoaderViewModel.getConfigTeam(TEAM_CONFIG_PATH) } }
            }
        }
        // Navigation needs both values: a config that arrives while no event is held does nothing
        // here.
        lifecycleScope.launch {
            eventLoaderViewModel.teamConfig.collectLatest { teamConfig ->
                teamConfig?.let { config ->
                    eventLoaderViewModel.event.value?.let { event ->
                        onGoToEventDetails(event.id.toLong(), config)
                    }
                }
            }
        }
    }

    private fun getEvent() {
        // The order of the checks decides. Path "x" with id 5 loads by path, an empty path with id
        // 5 loads by id, and an empty path with id 0 shows the error dialog.
        when {
            eventPath.isNotEmpty() -> {
                eventLoaderViewModel.getEventByPath(path = eventPath) { eventLoader ->
                    eventLoader.error?.let { error ->
                        showModalError(error)
                    }
                }
            }
            eventID != 0L -> {
                eventLoaderViewModel.getEventByID(id = eventID) { eventLoader ->
                    eventLoader.error?.let { error ->
                        showModalError(error)
                    }
                }
            }
            else -> {
                showModalError(getString(R.string.error_loading_event))
            }
        }
    }

    /** An event sold behind a virtual queue goes on once Queue-it lets the buyer through (its queue id is kept for the purchase's end). */
    private fun passQueue(event: EventResponse, onPass: () -> Unit) {
        val queue = event.queue
        // Both the flag and the queue details are required; a flagged event without queue data
        // goes straight on.
        if (event.virtual_queue && queue != null) {
            QueueIt().start(this, QueueItInfo(queue.roomID, queue.layout_name, queue.lang), onPass)
        } else {
            onPass()
        }
    }

    internal fun storeEventInSharedPref(event: EventResponse) {
        // clear() drops any earlier event, so the file holds one entry keyed by the event id as
        // text (id 42 is stored under "42"). The inner apply() commits the clear and the put
        // together, asynchronously.
        getSharedPreferences("SHARED_PREF_KEY_EVENT", Context.MODE_PRIVATE)?.edit()?.apply {
            clear()
            putString(event.id.toString(), Gson().toJson(event)).apply()
        }
    }

    internal fun onGoToEventDetails(eventID: Long, teamConfig: BMTeamConfig) {
        EventDetailsActivity.start(this, eventID = eventID.toInt(), teamConfig = teamConfig)
        // The zero transition swaps the skeleton for the details page without animation, and
        // finish() keeps Back from returning to this loader.
        overridePendingTransition(0, 0)
        finish()
    }

    private fun showModalError(message: String) {
        // The same dialog is refilled on every call. Because it is not cancelable, Back and
        // outside taps leave it open, and the accept button is the only way out.
        errorDialog.setContentView(com.sollezo.core.R.layout.dialog_error)
        errorDialog.setCancelable(false)
        val tvModalTitle = errorDialog.findViewById<TextView>(com.sollezo.core.R.id.tvErrorModalTextTitle)
        val tvERModalDescription = errorDialog.findViewById<TextView>(com.sollezo.core.R.id.tvErrorModalTextDescription)
        val btnErrorAccept = errorDialog.findViewById<MaterialButton>(com.sollezo.core.R.id.btnErrorAccept)

        tvModalTitle.text = getText(com.sollezo.core.R.string.fanid_modal_error_header)
        tvERModalDescription.text = message
        btnErrorAccept.text = getText(com.sollezo.core.R.string.modal_success_button)
        btnErrorAccept.setOnClickListener {
            onCloseModal(errorDialog)
        }
        errorDialog.show()
    }

    private fun onCloseModal(dialog: Dialog) {
        // After cancelling the dialog it sends a Back press through the dispatcher, which ends the
        // screen the way the user's own Back would.
        dialog.cancel()
        onBackPressedDispatcher.onBackPressed()
    }
}
