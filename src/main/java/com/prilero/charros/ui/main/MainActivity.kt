/*
 * Hosts five tab screens in one fragment container, driven by a bottom navigation bar and
 * MainViewModel. Tab taps go through onNavigationItemSelected, which only writes
 * mainViewModel.screen, and goToResults writes it too. Each screen emitted by
 * mainViewModel.section is mapped back to its tab, and its fragment replaces the container's
 * content, so that observer is the one place where fragments change. The window draws edge to
 * edge, with a separate overlay view sized to the status bar.
 */
package com.prilero.charros.ui.main

import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.base.SollezoActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prilero.charros.R
import com.prilero.charros.databinding.ActivityMainBinding
import com.prilero.charros.viewmodels.MainScreen
import com.prilero.charros.viewmodels.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity :
    SollezoActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener,
    OnGoToResults {

    /**
     * Assigned in onCreate before any other member uses it.
     */
    private lateinit var binding: ActivityMainBinding

    private val mainViewModel: MainViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        setupWindowInsets()

        // Attached before the first selection so that selecting Home below reaches
        // onNavigationItemSelected and sets the initial screen.
        binding.navigation.setOnNavigationItemSelectedListener(this)
        setNavigationItem(R.id.menu_home)
        // The purchase summary's "orders" button opens the app on the Orders tab.
        if (intent.getBooleanExtra("goOrder", false)) setNavigationItem(R.id.menu_orders)

        mainViewModel.section.nonNullObserve(this) { screen ->
            val menuItemId = when (screen) {
                is MainScreen.Home -> R.id.menu_home
                is MainScreen.Results -> R.id.menu_results
                is MainScreen.Tickets -> R.id.menu_tickets
                is MainScreen.Orders -> R.id.menu_orders
                is MainScreen.Account -> R.id.menu_account
            }

            // Detaching the listener stops this selection from writing screen again; otherwise a
            // Results(team) from goToResults would be overwritten by the plain Results() of the
            // tap handler.
            selectNavigationWithoutListener(menuItemId)

            supportFragmentManager.beginTransaction().apply {
                // Each emission replaces the container's fragment with whatever
                // screen.fragmentGenerator() returns.
                replace(binding.container.id, screen.fragmentGenerator())
                commit()
            }
        }
    }

    private fun setupWindowInsets() {
        // Since the decor no longer fits system windows, the container gets the raw insets, and
        // only the overlay absorbs the top inset.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.container,
        ) { view, windowInsets ->
            val statusBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            // The overlay view takes the status bar height, content stays unpadded
            binding.statusBarOverlay.updateLayoutParams {
                height = statusBarHeight
            }

            view.updatePadding(
                left = 0,
                top = 0,
                right = 0,
                bottom = 0
            )

            // Returned unconsumed so child views still receive the insets.
            windowInsets
        }
    }

    private fun setNavigationItem(@IdRes itemId: Int) {
        binding.navigation.selectedItemId = itemId
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // Returning false for an unknown id leaves the bar's selection unchanged.
        return when (menuItem.itemId) {
            R.id.menu_home -> {
                mainViewModel.screen = MainScreen.Home
                true
            }
            R.id.menu_results -> {
                mainViewModel.screen = MainScreen.Results()
                true
            }
            R.id.menu_tickets -> {
                mainViewModel.screen = MainScreen.Tickets
                true
            }
            R.id.menu_orders -> {
                mainViewModel.screen = MainScreen.Orders
                true
            }
            R.id.menu_account -> {
                mainViewModel.screen = MainScreen.Account
                true
            }
            else -> false
        }
    }

    // Selects the item without triggering onNavigationItemSelected
    private fun selectNavigationWithoutListener(@IdRes menuItemId: Int) {
        binding.navigation.setOnNavigationItemSelectedListener(null)
        binding.navigation.selectedItemId = menuItemId
        binding.navigation.setOnNavigationItemSelectedListener(this)
    }

    override fun goToResults(selected: String) {
        // An empty selection falls back to LMP, so goToResults("") shows Results("LMP").
        val team = selected.ifEmpty { "LMP" }
        mainViewModel.screen = MainScreen.Results(team)
    }
}
