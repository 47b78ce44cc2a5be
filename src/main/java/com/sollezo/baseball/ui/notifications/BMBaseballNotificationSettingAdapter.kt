/*
 * Shows one row per team with its name, logo and four notification switches, and keeps the
 * switches in step with the notification repository's set of subscribed topics. On bind, each
 * switch is read from the repository's topics, and each later switch change becomes a subscribe or
 * unsubscribe call for that switch's topic. Tapping a row's text label flips its switch, which
 * goes through the same listener. The news switches appear only on the row whose team matches the
 * adapter's teamID.
 */
package com.sollezo.baseball.ui.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.baseball.databinding.ItemBmBaseballNotificationSettingBinding
import com.sollezo.baseball.models.BMBaseballNotificationSetting
import com.sollezo.baseball.repositories.BMBaseballNotificationRepository
import com.bumptech.glide.Glide
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * teamID chooses the single row that shows the news controls. settings is only read by position,
 * so the row count stays fixed.
 */
class BMBaseballNotificationSettingAdapter(
    private val teamID: Int,
    private val settings: List<BMBaseballNotificationSetting>
): RecyclerView.Adapter<BMBaseballNotificationSettingAdapter.NotificationSettingHolder>(), KoinComponent {

    private val notificationRepository: BMBaseballNotificationRepository by inject()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationSettingHolder = NotificationSettingHolder(ItemBmBaseballNotificationSettingBinding
        .inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = settings.size

    override fun onBindViewHolder(
        holder: NotificationSettingHolder,
        position: Int
    ) = holder.bind(settings[position])

    inner class NotificationSettingHolder(private val binding: ItemBmBaseballNotificationSettingBinding):
        RecyclerView.ViewHolder(binding.root) {

        // These listeners are set once per holder because they carry no row data. Each toggle
        // fires whichever checked listener the latest bind installed.
        init {
            binding.tvGameStart.setOnClickListener { binding.swGameStart.toggle() }
            binding.tvGameScoreChange.setOnClickListener { binding.swGameScoreChange.toggle() }
            binding.tvGameEnd.setOnClickListener { binding.swGameEnd.toggle() }
            binding.tvNews.setOnClickListener { binding.swNews.toggle() }

        }

        fun bind(setting: BMBaseballNotificationSetting) {
            binding.tvTeam.text = setting.teamName
            // With an adapter teamID of 5, only the row whose setting.teamID is 5 shows the news
            // group. Every other row uses GONE, so the group takes no space.
            binding.newsGroup.visibility = if (setting.teamID == teamID) View.VISIBLE else View.GONE
            // The logo is chosen by teamID, while the topic names below use team.
            Glide.with(binding.root)
                .load(String.format("https://static.example/baseball/teams/%d.png", setting.teamID))
                .into(binding.ivTeam)
            binding.apply {
                // A recycled holder still carries the listeners from its previous row. Setting
                // isChecked with them attached would subscribe or unsubscribe that previous team's
                // topics.
                swGameStart.setOnCheckedChangeListener(null)
                swGameScoreChange.setOnCheckedChangeListener(null)
                swGameEnd.setOnCheckedChangeListener(null)
                swNews.setOnCheckedChangeListener(null)
                // Each topic is the team value plus a suffix from 1 to 4, in this switch order.
                // For a team "X" with only "X_3" in topics, only the game-end switch is on.
                swGameStart.isChecked = notificationRepository.topics.contains("${setting.team}_1")
                swGameScoreChange.isChecked = notificationRepository.topics.contains("${setting.team}_2")
                swGameEnd.isChecked = notificationRepository.topics.contains("${setting.team}_3")
                swNews.isChecked = notificationRepository.topics.contains("${setting.team}_4")
                // Each listener captures this bind's setting, so a change affects only the row now
                // shown. Checked subscribes and unchecked unsubscribes.
                swGameStart.setOnCheckedChangeListener { _, on ->
                    val topic = "${setting.team}_1"
                    if (on)
                        notificationRepository.subscribeToTopic(topic)
                    else
                        notificationRepository.unsubscribeToTopic(topic)
                }
                swGameScoreChange.setOnCheckedChangeListener { _, on ->
                    val topic = "${setting.team}_2"
                    if (on)
                        notificationRepository.subscribeToTopic(topic)
                    else
                        notificationRepository.unsubscribeToTopic(topic)
                }
                swGameEnd.setOnCheckedChangeListener { _, on ->
                    val topic = "${setting.team}_3"
                    if (on)
                        notificationRepository.subscribeToTopic(topic)
                    else
                        notificationRepository.unsubscribeToTopic(topic)
                }
                swNews.setOnCheckedChangeListener { _, on ->
                    val topic = "${setting.team}_4"
                    if (on)
                        notificationRepository.subscribeToTopic(topic)
                    else
                        notificationRepository.unsubscribeToTopic(topic)
                }
            }
        }
    }
}
