/*
 * Builds the baseball stats screen and starts its data loading. The toolbar and the error modal's
 * accept button both lead back out of the screen. The radio group sets the view model's stat type.
 * A two-page pager shows batting and pitching fragments under matching tabs. Loading runs in
 * order: the remote config update first, then player stats, then team stats, which are requested
 * only after player stats succeed. Any failure opens a modal that can't be dismissed except by its
 * button.
 */
package com.sollezo.baseball.ui.stats

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sollezo.baseball.databinding.ActivityBmBaseballStatsBinding
import com.sollezo.baseball.viewmodels.BMBaseballStatsViewModel
import com.sollezo.baseball.viewmodels.StatType
import com.sollezo.core.R
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class BMBaseballStatsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBmBaseballStatsBinding
    /**
     * Created once in onCreate and reused by every launchErrorModal call, so it must exist before
     * any fetch callback can fire.
     */
    private lateinit var errorDialog: Dialog
    private val statsViewModel: BMBaseballStatsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBmBaseballStatsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        errorDialog = Dialog(this, R.style.TransparentDialogTheme)

        // Any checked id other than the two buttons is ignored, leaving the view model's stat type
        // unchanged.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.btnPlayerStats.id) {
                statsViewModel.setStatType(StatType.PLAYER)
            } else if (checkedId == binding.btnTeamStats.id) {
                statsViewModel.setStatType(StatType.TEAM)
            }
        }

        // The adapter is set before the tabs are linked, because setupWithViewPager builds its
        // tabs from the adapter's page titles.
        binding.vpStatTypes.adapter = StatsPagerAdapter()
        binding.groupTypeTab.setupWithViewPager(binding.vpStatTypes)

        // The progress bar is hidden only when player stats succeed. On a player failure it stays
        // visible, the team fetch is skipped and the error modal shows. If the error's text is
        // empty, a generic retry message is shown instead.
        statsViewModel.updateShowLMBFromRemoteConfig {
            // Cargar Player Stats y después Team Stats de forma secuencial (evita llamadas concurrentes)
            statsViewModel.getStats(
                onResponse = {
                    binding.progressBar.visibility = View.GONE
                    // Debug: log stats cached in ViewModel after fetch - this runs when stats API responds
                    statsViewModel.stats.value?.let { Log.d("BM_STATS_UI", "LiveData stats: $it") }
                    // Ahora, y DESPUES de que Player Stats se haya descargado, cargar Team stats
                    statsViewModel.getTeamStats(
                        onResponse = { Log.d("BM_STATS_UI", "Team stats loaded: $it") },
                        onError = { launchErrorModal("Error al obtener estad\u00edsticas de equipos", it.toString().ifEmpty { "Por favor vuelve a intentarlo m\u00e1s tarde" }) }
                    )
                },
                onError = { launchErrorModal("Error al obtener estad\u00edsticas", it.toString().ifEmpty { "Por favor vuelve a intentarlo m\u00e1s tarde" }) }
            )
        }

        // Observa cambios y emite logs para depuración en run-time
        statsViewModel.stats.observe(this) {
            // This observer only logs. It is bound to the activity lifecycle, so it stops when the
            // activity is destroyed.
            Log.d("BM_STATS_UI", "LiveData stats updated: $it")
        }
    }

    companion object {

        /**
         * Lets Java callers use BMBaseballStatsActivity.start(context) without naming the
         * companion.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, BMBaseballStatsActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * With this behavior, only the page on screen reaches the resumed state. Neighbouring pages
     * stop at started.
     */
    inner class StatsPagerAdapter : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * mapOf keeps insertion order, so batting is position 0 and pitching is position 1. The
         * fragments are built once, when the adapter is created. If the two title strings were
         * equal, the second entry would replace the first and getCount would return 1.
         */
        private val fragmentMap: Map<String, Fragment> = mapOf(
            getString(com.sollezo.baseball.R.string.batting) to StatGroupFragment.newInstance(StatGroup.BATTING),
            getString(com.sollezo.baseball.R.string.pitching) to StatGroupFragment.newInstance(StatGroup.PITCHING)
        )

        override fun getCount(): Int {
            return fragmentMap.size
        }

        override fun getItem(position: Int): Fragment {
            // Rebuilds the values list on each call and returns the same fragment instance for a
            // position. For example, position 1 gives the pitching fragment.
            return fragmentMap.values.toList()[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Keys and values share insertion order, so each title lines up with the fragment at
            // the same position.
            return fragmentMap.keys.toList()[position]
        }
    }

    /**
     * The layout is set again on each call, so the views are looked up fresh. Because the dialog
     * can't be cancelled, only the accept button closes it.
     */
    private fun launchErrorModal(title: String, errorMsg: String) {
        errorDialog.setContentView(com.sollezo.core.R.layout.dialog_error)
        errorDialog.setCancelable(false)
        val modalTitle = errorDialog.findViewById<TextView>(com.sollezo.core.R.id.tvErrorModalTextTitle)
        val modalErrorLabel = errorDialog.findViewById<TextView>(com.sollezo.core.R.id.tvErrorModalTextDescription)
        val acceptBtn = errorDialog.findViewById<MaterialButton>(com.sollezo.core.R.id.btnErrorAccept)
        acceptBtn.text = getText(R.string.modal_success_button)
        modalTitle.text = title
        modalErrorLabel.text = errorMsg
        acceptBtn.setOnClickListener {
            // The dialog is closed before navigating back, so it isn't left showing while the
            // screen exits.
            errorDialog.cancel()
            backToHome()
        }
        errorDialog.show()
    }

    private fun backToHome() {
        // Going through the dispatcher runs any registered back callbacks before the default back
        // handling.
        onBackPressedDispatcher.onBackPressed()
    }
}
