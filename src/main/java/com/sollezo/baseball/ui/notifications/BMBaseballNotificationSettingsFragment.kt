/*
 * Shows the notification settings list under a toolbar and fills it with an adapter injected
 * through Koin. When closesActivity is true, the toolbar gets a back icon whose tap goes to the
 * host activity's back handling. Otherwise no navigation icon is set.
 */
package com.sollezo.baseball.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.sollezo.baseball.R
import com.sollezo.baseball.databinding.FragmentNotificationSettingsBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.withArguments
import org.koin.android.ext.android.inject
import kotlin.LazyThreadSafetyMode

class BMBaseballNotificationSettingsFragment : Fragment() {

    companion object {
        private const val ARG_CLOSES_ACTIVITY = "CLOSES_ACTIVITY"

        @JvmStatic
        fun newInstance(closesActivity: Boolean) =
            BMBaseballNotificationSettingsFragment().withArguments(ARG_CLOSES_ACTIVITY to closesActivity)
    }

    private var _binding: FragmentNotificationSettingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val closesActivity: Boolean by argument(ARG_CLOSES_ACTIVITY)

    /**
     * The adapter is resolved once per fragment and then reused, so the same instance is attached
     * again whenever the view is recreated.
     */
    private val notificationSettingAdapter: BMBaseballNotificationSettingAdapter by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (closesActivity) {
            binding.toolbar.navigationIcon = ContextCompat
                .getDrawable(requireContext(), R.drawable.ic_back)
            binding.toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        binding.rvNotificationSettings.adapter = notificationSettingAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view tree be collected while the fragment itself stays
        // alive, such as on the back stack.
        _binding = null
    }
}
