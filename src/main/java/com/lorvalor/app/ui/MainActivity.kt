/*
 * Acts as a single-activity shell: every screen lives in one fragment container, with a drawer, a
 * bottom bar, a notification bell and a mini player around it. The navigation helpers replace the
 * container's fragment and set the toolbar title; most of them also add a back-stack entry, while
 * showHome empties the stack first. The mini player follows the view model's currentStation and
 * isPlaying flows while the activity is started, and its buttons send action intents to
 * RadioPlayerService as well as updating the view model. navigateToPlayer hides the bars, and a
 * back-stack listener shows them again once the fragment tagged "player" is no longer visible.
 */
package com.lorvalor.app.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.lorvalor.app.R
import com.lorvalor.app.data.UpdateChecker
import com.lorvalor.app.data.model.Category
import com.lorvalor.app.data.model.RadioStation
import com.lorvalor.app.databinding.ActivityMainBinding
import com.lorvalor.app.service.RadioPlayerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any setup helper runs; reading it earlier throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * viewModels() scopes the view model to this activity, so it and its flows survive
     * configuration changes such as rotation.
     */
    val viewModel: RadioViewModel by viewModels()
    /**
     * A fixed set of categories, each with a display name, an API URL that differs only in its
     * category query parameter, and a colour given as a hex string.
     */
    val categories = listOf(
        Category("Malayalam", "https://stations.example/admin/api.php?category=malayalam", "#2E7D32"),
        Category("Hindi",     "https://stations.example/admin/api.php?category=hindi",     "#E65100"),
        Category("Tamil",     "https://stations.example/admin/api.php?category=tamil",     "#C62828"),
        Category("Kannada",   "https://stations.example/admin/api.php?category=kannada",   "#6A1B9A"),
        Category("Bollywood", "https://stations.example/admin/api.php?category=bollywood", "#AD1457")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        setupDrawer()
        setupBottomNav()
        setupMiniPlayer()
        requestNotificationPermission()
        setNavHeaderVersion()

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // previous fragment and back stack itself.
        if (savedInstanceState == null) {
            showHome()
        }

        // Runs after every back-stack change and only ever shows views, never hides them. The mini
        // player comes back only when a station is set, which matches the rule in the
        // currentStation collector.
        supportFragmentManager.addOnBackStackChangedListener {
            val isPlayerVisible = supportFragmentManager.findFragmentByTag("player")?.isVisible == true
            if (!isPlayerVisible) {
                binding.bottomNav.visibility = View.VISIBLE
                binding.toolbar.visibility = View.VISIBLE
                if (viewModel.currentStation.value != null) {
                    binding.miniPlayer.visibility = View.VISIBLE
                }
            }
        }

        // Keeps the update check off the main thread, and because it uses lifecycleScope it is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            UpdateChecker.checkForUpdate(this@MainActivity)
        }

        // The order of branches sets the priority: close an open drawer first, then step back
        // through the WebView's own history, then pop a fragment, and only at the root ask to
        // exit. For example, after following two links on the privacy page, two presses go back
        // through those pages and a third pops back to the earlier screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    binding.drawerLayout.isDrawerOpen(GravityCompat.START) ->
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    supportFragmentManager.findFragmentById(R.id.fragmentContainer) is WebViewFragment &&
                            (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as WebViewFragment).canGoBack() ->
                        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as WebViewFragment).goBack()
                    supportFragmentManager.backStackEntryCount > 0 ->
                        supportFragmentManager.popBackStack()
                    else -> showExitDialog()
                }
            }
        })
    }

    /**
     * Stays null until the menu is created, or if the bell has no action view; refreshBellBadge
     * uses a safe call, so calling it from onResume before then does nothing.
     */
    private var bellBadge: View? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        val bellItem = menu.findItem(R.id.action_notifications)
        // Clicks on a custom action view never reach onOptionsItemSelected, so the listener is set
        // here; onOptionsItemSelected handles the plain menu item.
        val actionView = bellItem.actionView
        if (actionView != null) {
            bellBadge = actionView.findViewById(R.id.notifBadge)
            refreshBellBadge()
            actionView.setOnClickListener { handleNotifications() }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_notifications -> { handleNotifications(); true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The badge is visible exactly when notifications are disabled for the app.
     */
    private fun refreshBellBadge() {
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        bellBadge?.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    /**
     * Checks again on every resume, because the user may change the setting in the system screen
     * opened by handleNotifications, or in the permission dialog, and then return.
     */
    override fun onResume() {
        super.onResume()
        refreshBellBadge()
    }

    /**
     * The int-flags overload of getPackageInfo is deprecated from API 33, so that level uses
     * PackageInfoFlags instead. Any failure is swallowed, and the header keeps its layout text.
     */
    @Suppress("DEPRECATION")
    private fun setNavHeaderVersion() {
        try {
            val versionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0)).versionName
            else
                packageManager.getPackageInfo(packageName, 0).versionName
            val headerView = binding.navigationView.getHeaderView(0)
            val tvVersion = headerView.findViewById<TextView>(R.id.tvNavVersion)
            tvVersion?.text = "v$versionName"
        } catch (_: Exception) {}
    }

    private fun setupDrawer() {
        // The toggle puts the drawer icon in the toolbar. Adding it as a listener lets the icon
        // follow drawer slides, and syncState matches the icon to the drawer's current state.
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.toolbar,
            R.string.drawer_open, R.string.drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // The drawer closes before each action so it does not cover the new screen. Returning true
        // marks the item as checked; unknown ids return false.
        binding.navigationView.setNavigationItemSelectedListener { item ->
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            when (item.itemId) {
                R.id.nav_home          -> { showHome(); true }
                R.id.nav_favorites     -> { showFavorites(); true }
                R.id.nav_notifications -> { handleNotifications(); true }
                R.id.nav_privacy       -> { navigateToWebView("https://stations.example/admin/../app/privacy.php", getString(R.string.nav_privacy)); true }
                R.id.nav_terms         -> { navigateToWebView("https://stations.example/admin/../app/terms.php", getString(R.string.nav_terms)); true }
                R.id.nav_contact       -> { navigateToWebView("https://stations.example/admin/../app/contact.php", getString(R.string.nav_contact)); true }
                R.id.nav_exit          -> { showExitDialog(); true }
                else -> false
            }
        }
    }

    private fun setupBottomNav() {
        binding.bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_home -> { showHome(); true }
                // Returning false keeps Exit from becoming the selected tab while the dialog still
                // opens.
                R.id.nav_exit -> { showExitDialog(); false }
                else -> false
            }
        }
    }

    private fun showHome() {
        // Popping synchronously, count times, empties the stack before the check below, so it sees
        // the root fragment and not one about to be popped. For example, with Favorites and a
        // category stacked, the count is 2; two pops leave the root HomeFragment, and no
        // transaction follows.
        repeat(supportFragmentManager.backStackEntryCount) {
            supportFragmentManager.popBackStackImmediate()
        }
        val current = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (current !is HomeFragment) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, HomeFragment())
                .commit()
        }
        binding.toolbar.title = getString(R.string.app_name)
        binding.navigationView.setCheckedItem(R.id.nav_home)
    }

    /**
     * Unlike showHome, nothing is popped here, so choosing Favorites again stacks another entry
     * and each back press goes back one step.
     */
    private fun showFavorites() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, FavoritesFragment.newInstance())
            .addToBackStack(null)
            .commit()
        binding.toolbar.title = getString(R.string.favorites)
        binding.navigationView.setCheckedItem(R.id.nav_favorites)
    }

    /**
     * Public, unlike the drawer helpers, so code holding this activity can open a category list.
     */
    fun navigateToCategory(category: Category) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, CategoryStationsFragment.newInstance(category))
            .addToBackStack(null)
            .commit()
        binding.toolbar.title = category.name
    }

    fun navigateToPlayer() {
        // Returns early when a fragment tagged "player" is already found, so repeated taps do not
        // stack extra player entries.
        if (supportFragmentManager.findFragmentByTag("player") is PlayerFragment) return
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                PlayerFragment.newInstance(),
                "player"
            )
            .addToBackStack(null)
            .commit()
        // The bars hidden here come back through the back-stack listener in onCreate.
        binding.toolbar.title = ""
        // Hide mini player and nav while on fullscreen player
        binding.miniPlayer.visibility = View.GONE
        binding.bottomNav.visibility = View.GONE
        binding.toolbar.visibility = View.GONE
    }

    private fun setupMiniPlayer() {
        // repeatOnLifecycle(STARTED) starts both collectors on each start and cancels them on
        // stop, so views are not touched while the activity is in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collect suspends until it is cancelled, so each flow needs its own launch;
                // inside a single coroutine the second collector would never start.
                launch {
                    viewModel.currentStation.collect { station: RadioStation? ->
                        if (station != null) {
                            binding.miniPlayer.visibility = View.VISIBLE
                            binding.tvMiniPlayerTitle.text = station.title
                            Glide.with(this@MainActivity)
                                .load(station.imageUrl)
                                .placeholder(R.drawable.ic_radio)
                                .circleCrop()
                                .into(binding.ivMiniPlayerLogo)
                        } else {
                            binding.miniPlayer.visibility = View.GONE
                        }
                    }
                }
                launch {
                     viewModel.isPlaying.collect { playing: Boolean ->
                         binding.btnMiniPlayPause.setImageResource(
                             if (playing) R.drawable.ic_pause else R.drawable.ic_play
                         )
                    }
                }
            }
        }

        binding.miniPlayer.setOnClickListener {
            if (viewModel.currentStation.value != null) {
                navigateToPlayer()
            }
        }

        // Sends the pause action and flips the view model's flag at once, without waiting for the
        // service. For example, if isPlaying is true it becomes false, and the collector then
        // shows the play icon. The same action is sent whether playback is pausing or resuming.
        binding.btnMiniPlayPause.setOnClickListener {
            val serviceIntent = Intent(this, RadioPlayerService::class.java).apply {
                action = "com.lorvalor.app.ACTION_PAUSE"
            }
            startService(serviceIntent)
            viewModel.setIsPlaying(!viewModel.isPlaying.value)
        }

        // Tells the service to stop and also calls stopPlayback on the view model. If that clears
        // currentStation, the collector hides the mini player.
        binding.btnMiniStop.setOnClickListener {
            val serviceIntent = Intent(this, RadioPlayerService::class.java).apply {
                action = "com.lorvalor.app.ACTION_STOP"
            }
            startService(serviceIntent)
            viewModel.stopPlayback()
        }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so the request is skipped
        // below that level. The result is not handled here; the badge refresh in onResume reflects
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    100
                )
            }
        }
    }

    private fun handleNotifications() {
        val notificationManager = NotificationManagerCompat.from(this)
        if (notificationManager.areNotificationsEnabled()) {
            Toast.makeText(this, getString(R.string.notif_enabled), Toast.LENGTH_SHORT).show()
        } else {
            // When notifications are off, the dialog offers to open this app's notification
            // settings page, chosen with EXTRA_APP_PACKAGE.
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.nav_notifications))
                .setMessage(getString(R.string.notif_disabled))
                .setPositiveButton("Open Settings") { _, _ ->
                    val intent = Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
                    }
                    startActivity(intent)
                }
                .setNegativeButton(R.string.no, null)
                .show()
        }
    }

    private fun navigateToWebView(url: String, title: String) {
        // A blank URL stops here with a toast and no transaction, so the back stack and the title
        // stay as they were.
        if (url.isBlank()) {
            Toast.makeText(this, getString(R.string.url_not_configured), Toast.LENGTH_LONG).show()
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, WebViewFragment.newInstance(url, title))
            .addToBackStack(null)
            .commit()
        binding.toolbar.title = title
    }

    /**
     * finish() closes only this activity; no stop intent is sent to RadioPlayerService here.
     */
    private fun showExitDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.exit_confirm)
            .setPositiveButton(R.string.yes) { _, _ -> finish() }
            .setNegativeButton(R.string.no, null)
            .show()
    }
}
