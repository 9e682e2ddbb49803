/*
 * Runs the home screen for a signed-in user who has a panel chosen, and sends the user elsewhere
 * when either is missing. createBinding builds MainBinding by hand from the inflated drawer
 * layout. onBindingCreated then fills the views from AppState.prefs and AppState.mainPanel,
 * attaches listeners and view-model observers, and starts three loads. The Bluetooth switch drives
 * a chain of calls: checkBluetooth either asks for permissions (results come back to
 * onRequestPermissionsResult, which calls checkBluetooth again) or reaches
 * enableBackgroundLocation, which starts the BleServices controller. The alreadyEnabled flag,
 * shared by onResume, enableBackgroundLocation and disableBackgroundLocation, decides whether a
 * resume runs that check again.
 */
package by.garrador.homeid.fragment.main

import app.adapter.ClickListener
import app.adapter.MultiTypeAdapter
import android.Manifest
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import storage.AppState
import app.auth.ui.FragmentClickListener
import app.auth.ui.BindingFragment
import ble.BleServices
import ble.hasBackgroundLocation
import ble.hasBlePermissions
import ble.openAppSettings
import ble.showPermissionsDialog
import by.garrador.homeid.R
import by.garrador.homeid.model.adapter.SlaveDto
import by.garrador.homeid.model.response.Camera
import by.garrador.homeid.model.response.Panel
import by.garrador.homeid.model.response.PanelRole
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.skydoves.expandablelayout.ExpandableLayout
import config.BleConfiguration
import databinding.DoorCodeBinding
import databinding.MainBinding
import databinding.MainContentBinding
import kotlinx.coroutines.launch
import lock.getIcon
import ui.main.listeners.ActionShowSelectAddress
import ui.main.listeners.ActivityResultHandler
import ui.main.listeners.CancelDialogListener
import ui.main.listeners.PanelDataCallback
import ui.main.listeners.BleAuthToggleListener
import ui.main.listeners.CallsToggleListener
import ui.main.listeners.DismissDialogListener
import ui.main.listeners.DrawerHandler
import ui.main.listeners.LogoutDialogListener
import ui.main.listeners.InfoClickListener
import ui.main.listeners.PermissionDialogListener
import ui.main.listeners.GuestCodeHighlightTask
import ui.main.listeners.RssiChangeHandler
import ui.main.listeners.RssiTouchHandler
import ui.main.listeners.SlaveItemHandler
import ui.main.listeners.SliderTouchHandler
import ui.main.listeners.MainResultCallback
import ui.main.listeners.ThemeDetails
import ui.main.listeners.ExpandClickListener
import navigation.navigateSafely
import navigation.navigateSafelyTo
import api.ResultCode
import api.ApiResult
import api.ApiSuccess
import app.viewmodel.LoadCamerasSender
import app.viewmodel.LoadHierarchySender
import app.viewmodel.MainViewModel
import app.viewmodel.LoadDoorListSender
import androidx.viewbinding.ViewBindings
import util.LocationUtils
import java.util.concurrent.TimeUnit

/**
 * Keeps state that several callbacks share. Most helper methods take the binding as a parameter,
 * while checkCamerasAvailabilityState and the permission code read the nullable binding property
 * and do nothing once the view is gone.
 */
class MainFragment : BindingFragment<MainBinding>() {

    /**
     * Set only in the signed-in branch of onBindingCreated, with the default button first.
     * selectTheme loops over it, so calling selectTheme before that branch has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themeButtons: LinkedHashSet<ImageButton>
    /**
     * Assigned only when both a token and a panel id are stored. It is passed to the three load
     * senders started at the end of onBindingCreated.
     */
    lateinit var token: String
    /**
     * Read from prefs with -1 meaning no panel was chosen. It stays 0 until onBindingCreated runs.
     */
    @JvmField
    var panelId: Long = 0
    /**
     * Rebuilt from scratch each time checkLinksInfoState runs. The same list instance is then
     * handed to panelsAdapter.
     */
    lateinit var slaves: ArrayList<SlaveDto>

    /**
     * Scoped to this fragment through viewModels(), so it survives view recreation but not removal
     * of the fragment.
     */
    val viewModel: MainViewModel by viewModels()

    /**
     * Result launchers must be registered while the fragment is being created, which is why all
     * three are field initializers. This one requests only RECORD_AUDIO and is used below API 33.
     */
    val requestAudioPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ActivityResultHandler(this, 0)
    )

    /**
     * Used on API 33 and above so that audio and notification permissions are requested in one
     * system prompt.
     */
    val requestPermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ActivityResultHandler(this, 1)
    )

    /**
     * Starts true, so the first resume with the BLE switch on runs checkBluetooth. onResume clears
     * it after that run, enableBackgroundLocation sets it again once the controller starts, and
     * disableBackgroundLocation clears it.
     */
    @JvmField
    var alreadyEnabled = true

    /**
     * Created once per fragment instance. checkLinksInfoState attaches it to the slaves list and
     * resubmits the list on each call.
     */
    val panelsAdapter = MultiTypeAdapter(SlaveItemHandler(this))

    /**
     * Launched by checkBluetooth only when the permissions are present but the Bluetooth adapter
     * is off.
     */
    @JvmField
    val enableBTLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 2)
    )

    // Inflates the layout and binds its views, failing on the first missing one
    override fun createBinding(): MainBinding {
        // The root must be a DrawerLayout, because it is cast to one further down. It is inflated
        // without a parent.
        val view = layoutInflater.inflate(R.layout.fragment_main, null, false)
        // Holds the id of the view being looked up. If a lookup returns null, return@views leaves
        // the block and the throw after it names this id. Example: if address_text is missing,
        // missingId was just set to R.id.address_text, so the exception names that resource.
        var missingId = R.id.header_image
        run views@{
            val headerImage = ViewBindings.findChildViewById(view, R.id.header_image) as AppCompatImageView? ?: return@views
            missingId = R.id.address_text
            val addressText = ViewBindings.findChildViewById(view, R.id.address_text) as TextView? ?: return@views
            missingId = R.id.app_bar
            // Views found only to check that they exist are not stored. They must still be
            // present, or inflation fails.
            ViewBindings.findChildViewById(view, R.id.app_bar) as AppBarLayout? ?: return@views
            missingId = R.id.ble_auth_layout
            val bleAuthLayout = ViewBindings.findChildViewById(view, R.id.ble_auth_layout) as LinearLayout? ?: return@views
            missingId = R.id.content
            val contentView = ViewBindings.findChildViewById(view, R.id.content) as View? ?: return@views

            // Children of the content view are tracked separately. A missing child makes the inner
            // block return null, which throws at once with that child's id instead of falling
            // through to the outer throw.
            var missingContentId = R.id.main_door_card
            val content = run contentViews@{
                val mainDoorCard = ViewBindings.findChildViewById(contentView, R.id.main_door_card) as MaterialCardView? ?: return@contentViews null
                missingContentId = R.id.camera_button
                val cameraButton = ViewBindings.findChildViewById(contentView, R.id.camera_button) as ImageView? ?: return@contentViews null
                missingContentId = R.id.menu_button
                val menuButton = ViewBindings.findChildViewById(contentView, R.id.menu_button) as ImageView? ?: return@contentViews null
                missingContentId = R.id.camera_icon
                val cameraIcon = ViewBindings.findChildViewById(contentView, R.id.camera_icon) as ImageView? ?: return@contentViews null
                missingContentId = R.id.no_camera_icon
                val noCameraIcon = ViewBindings.findChildViewById(contentView, R.id.no_camera_icon) as ImageView? ?: return@contentViews null
                missingContentId = R.id.main_door_icon
                val mainDoorIcon = ViewBindings.findChildViewById(contentView, R.id.main_door_icon) as ImageView? ?: return@contentViews null
                // Cast without a null check: the content view must be a ConstraintLayout, or this
                // throws ClassCastException.
                val contentRoot = contentView as ConstraintLayout
                missingContentId = R.id.slaves_list
                val slavesList = ViewBindings.findChildViewById(contentView, R.id.slaves_list) as RecyclerView? ?: return@contentViews null
                missingContentId = R.id.title_text
                val mainDoorTitle = ViewBindings.findChildViewById(contentView, R.id.title_text) as TextView? ?: return@contentViews null

                // MainContentBinding is built empty and filled through its properties, not through
                // a constructor.
                val contentBinding = MainContentBinding()
                contentBinding.root = contentRoot
                contentBinding.mainDoorCard = mainDoorCard
                contentBinding.cameraButton = cameraButton
                contentBinding.menuButton = menuButton
                contentBinding.cameraIcon = cameraIcon
                contentBinding.noCameraIcon = noCameraIcon
                contentBinding.mainDoorIcon = mainDoorIcon
                contentBinding.slavesList = slavesList
                contentBinding.mainDoorTitle = mainDoorTitle
                contentBinding
            } ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(missingContentId)
            )

            missingId = R.id.door_code_layout
            val doorCodeLayout = ViewBindings.findChildViewById(view, R.id.door_code_layout) as ExpandableLayout? ?: return@views
            missingId = R.id.door_code_container
            ViewBindings.findChildViewById(view, R.id.door_code_container) as LinearLayout? ?: return@views
            // The same DrawerLayout is passed twice to MainBinding, once as the root and once as
            // the drawer.
            val drawer = view as DrawerLayout
            missingId = R.id.ble_settings_layout
            val bleSettingsLayout = ViewBindings.findChildViewById(view, R.id.ble_settings_layout) as FrameLayout? ?: return@views
            missingId = R.id.guideline
            ViewBindings.findChildViewById(view, R.id.guideline) as Guideline? ?: return@views
            missingId = R.id.logo_image
            val logoImage = ViewBindings.findChildViewById(view, R.id.logo_image) as ImageView? ?: return@views
            missingId = R.id.app_bar_image
            val appBarImage = ViewBindings.findChildViewById(view, R.id.app_bar_image) as ImageView? ?: return@views
            missingId = R.id.logout_button
            val logoutButton = ViewBindings.findChildViewById(view, R.id.logout_button) as MaterialButton? ?: return@views
            missingId = R.id.navigation_view
            ViewBindings.findChildViewById(view, R.id.navigation_view) as NavigationView? ?: return@views
            missingId = R.id.drawer_scroll
            ViewBindings.findChildViewById(view, R.id.drawer_scroll) as NestedScrollView? ?: return@views
            missingId = R.id.rssi_slider
            val rssiSlider = ViewBindings.findChildViewById(view, R.id.rssi_slider) as Slider? ?: return@views
            missingId = R.id.switch_ble_auth
            val bleAuth = ViewBindings.findChildViewById(view, R.id.switch_ble_auth) as SwitchMaterial? ?: return@views
            missingId = R.id.switch_calls
            val callsSwitch = ViewBindings.findChildViewById(view, R.id.switch_calls) as SwitchMaterial? ?: return@views
            missingId = R.id.text_full_screen_intent
            val fullScreenIntentText = ViewBindings.findChildViewById(view, R.id.text_full_screen_intent) as TextView? ?: return@views
            missingId = R.id.text_themes
            ViewBindings.findChildViewById(view, R.id.text_themes) as TextView? ?: return@views
            missingId = R.id.theme_1_red
            val themeRed = ViewBindings.findChildViewById(view, R.id.theme_1_red) as ImageButton? ?: return@views
            missingId = R.id.theme_2_default
            val themeDefault = ViewBindings.findChildViewById(view, R.id.theme_2_default) as ImageButton? ?: return@views
            missingId = R.id.theme_3_green
            val themeGreen = ViewBindings.findChildViewById(view, R.id.theme_3_green) as ImageButton? ?: return@views
            missingId = R.id.theme_4_blue
            val themeBlue = ViewBindings.findChildViewById(view, R.id.theme_4_blue) as ImageButton? ?: return@views
            missingId = R.id.theme_5_orange
            val themeOrange = ViewBindings.findChildViewById(view, R.id.theme_5_orange) as ImageButton? ?: return@views
            missingId = R.id.theme_6_black
            val themeBlack = ViewBindings.findChildViewById(view, R.id.theme_6_black) as ImageButton? ?: return@views
            missingId = R.id.text_rssi_value
            val rssiValueText = ViewBindings.findChildViewById(view, R.id.text_rssi_value) as TextView? ?: return@views
            missingId = R.id.homeowners_association_layout
            val homeownersAssociationLayout = ViewBindings.findChildViewById(view, R.id.homeowners_association_layout) as ExpandableLayout? ?: return@views
            missingId = R.id.drawer_content
            ViewBindings.findChildViewById(view, R.id.drawer_content) as LinearLayout? ?: return@views

            // Non-local return from createBinding, reached only when every lookup above succeeded.
            // The arguments are positional, so their order must match the MainBinding constructor.
            return MainBinding(
                drawer, headerImage, addressText, bleAuthLayout,
                content, doorCodeLayout, drawer, bleSettingsLayout, logoImage,
                appBarImage, logoutButton, rssiSlider, bleAuth,
                callsSwitch, fullScreenIntentText, themeRed, themeDefault,
                themeGreen, themeBlue, themeOrange, themeBlack,
                rssiValueText, homeownersAssociationLayout
            )
        }
        // Reached only after some outer lookup returned null through return@views.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Takes one of three paths: full setup when both a token and a panel id are stored, address
     * selection when only the token exists, and navigation away when there is no token.
     */
    override fun onBindingCreated(binding: MainBinding) {

        val userToken = AppState.prefs.getString("TOKEN", null)
        panelId = AppState.prefs.getLong("PANEL_ID", -1L)

        // A panel id of -1 means none was saved. Without a token the loads below could not be
        // authorised, so both are required.
        if (panelId != -1L && userToken != null) {

            this.token = userToken

            // The prompt is shown only while RECORD_AUDIO is not granted. POST_NOTIFICATIONS is
            // added only on API 33+, where that permission exists.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissions.launch(arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS))
                } else {
                    requestAudioPermission.launch(Manifest.permission.RECORD_AUDIO)
                }
            }

            themeButtons = linkedSetOf(
                binding.themeDefault,
                binding.themeRed,
                binding.themeGreen,
                binding.themeBlue,
                binding.themeOrange,
                binding.themeBlack
            )

            // The slider gets three separate handlers: raw touch, value change, and start/stop of
            // a drag.
            binding.rssiSlider.setOnTouchListener(SliderTouchHandler(0, binding))
            binding.rssiSlider.addOnChangeListener(RssiChangeHandler(binding))
            binding.rssiSlider.addOnSliderTouchListener(RssiTouchHandler(this))

            val homeownersAssociation = AppState.prefs.getString("HOMEOWNERS_ASSOCIATION", null)
            // setHomeownersAssociationText would also fall back to the default string on null.
            // Here the fallback is resolved before the call.
            val defaultText = homeownersAssociation ?: getString(R.string.homeowners_association_default_text)

            // Passing false skips measuring and expanding, because the layout has not been laid
            // out yet.
            setHomeownersAssociationText(binding, defaultText, false)
            setHomeownersLogo(binding, AppState.prefs.getString("HOMEOWNERS_LOGO", null))
            checkLinksInfoState(binding)
            // Reads only prefs and the current binding, so it can run before any network result
            // arrives.
            checkCamerasAvailabilityState()

            // Observers are bound to viewLifecycleOwner, so they are removed when the view is
            // destroyed and attached again on the next onBindingCreated. Each callback object
            // receives the index that selects its case.
            viewModel.openDoorResult.observe(viewLifecycleOwner, Observer(PanelDataCallback(this, binding, 3)))
            viewModel.slaveOpenDoorResult.observe(viewLifecycleOwner, Observer(MainResultCallback(this, 0)))
            viewModel.homeownersAssociations.observe(viewLifecycleOwner, Observer(PanelDataCallback(this, binding, 0)))
            viewModel.hierarchy.observe(viewLifecycleOwner, Observer(PanelDataCallback(binding, this)))
            viewModel.doors.observe(viewLifecycleOwner, Observer(PanelDataCallback(this, binding, 2)))
            viewModel.cameras.observe(viewLifecycleOwner, Observer(MainResultCallback(this, 1)))
            viewModel.logoutDone.observe(viewLifecycleOwner, Observer(MainResultCallback(this, 2)))
            viewModel.guestDoorCode.observe(viewLifecycleOwner, Observer(MainResultCallback(this, 3)))

            // The menu button gets a listener created with index 4 and the binding.
            binding.content.menuButton.setOnClickListener(FragmentClickListener(4, binding))

            // Every theme button gets its own listener, created with that button, so a click can
            // pass the button on.
            for (button in themeButtons) {
                button.setOnClickListener(ExpandClickListener(this, binding, button, 0))
            }

            binding.callsSwitch.setOnCheckedChangeListener(CallsToggleListener())
            binding.fullScreenIntentText.setOnClickListener(InfoClickListener(this, 0))
            binding.bleAuth.setOnCheckedChangeListener(BleAuthToggleListener(binding, this))

            val associationLayout = binding.homeownersAssociationLayout
            // measure(0, 0) measures with unspecified size, so the text's natural height is known
            // before the first layout pass. The click listener then receives the already measured
            // view.
            val associationText = associationLayout.secondLayout.findViewById<View>(R.id.homeowners_association_text) as TextView
            associationText.measure(0, 0)
            associationLayout.parentLayout.setOnClickListener(ExpandClickListener(associationLayout, associationText, this))

            val doorCodeLayout = binding.doorCodeLayout
            // Binds the views inside the expandable part of the door-code layout. Both texts are
            // measured for the same reason as the association text above.
            val doorCode = DoorCodeBinding.bind(doorCodeLayout.secondLayout)
            val descriptionText = doorCode.descriptionText
            descriptionText.measure(0, 0)
            val refreshText = doorCode.refreshText
            refreshText.measure(0, 0)
            doorCode.actionIcon.setOnClickListener(InfoClickListener(this, 1))
            doorCodeLayout.parentLayout.setOnClickListener(ExpandClickListener(doorCodeLayout, descriptionText, refreshText, 2))

            binding.actionButton.setOnClickListener(ClickListener(this, 6, binding))
            binding.headerImage.setOnClickListener(InfoClickListener(this, 2))

            // Maps the saved style id to its button, with R.style.AppTheme used when nothing is
            // stored. Any other stored value throws, so THEME must only ever hold one of these six
            // styles.
            when (AppState.prefs.getInt("THEME", R.style.AppTheme)) {
                R.style.AppTheme -> binding.themeDefault
                R.style.AppThemeRed -> binding.themeRed
                R.style.AppThemeGreen -> binding.themeGreen
                R.style.AppThemeBlue -> binding.themeBlue
                R.style.AppThemeOrange -> binding.themeOrange
                R.style.AppThemeBlack -> binding.themeBlack
                else -> throw IllegalStateException("unknown theme")
            }.run {
                // mark the saved theme as selected
                setImageResource(R.drawable.ic_check)

                // View.setForeground exists only from API 23, so older devices show the check icon
                // alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    foreground = requireContext().getDrawable(R.drawable.background_selected_theme)
                }

                // The app bar image takes the tint of the selected theme button, so the header
                // matches the chosen colour.
                binding.appBarImage.backgroundTintList = backgroundTintList
            }

            // The drawer listener is added last, after all views it may touch have been set up.
            binding.drawer.addDrawerListener(DrawerHandler(binding, this))

            // Each launch constructs a sender from the panel id, the view model and the token. The
            // coroutines run in viewModelScope, so they are cancelled only when the view model is
            // cleared, not when the view goes away. The observers above are already attached when
            // these start.
            viewModel.viewModelScope.launch { LoadCamerasSender(panelId, viewModel, token) }
            viewModel.viewModelScope.launch { LoadHierarchySender(panelId, viewModel, token) }
            viewModel.viewModelScope.launch { LoadDoorListSender(panelId, viewModel, token) }

        } else if (userToken != null) {
            // USER_ID falls back to -1 when absent, and that value is passed on unchanged.
            val userId = AppState.prefs.getLong("USER_ID", -1L)
            val action = ActionShowSelectAddress(userId, userToken)
            findNavController().navigateSafely(action)
        } else {
            // No token is stored, so the user is sent along the action_main route.
            findNavController().navigateSafelyTo(R.id.action_main, null)
        }
    }

    /**
     * The settings frame, the slider and its value text are always shown or hidden together.
     */
    fun showBleSettings(binding: MainBinding, visible: Boolean) {
        binding.bleSettingsLayout.visibility = if (visible) View.VISIBLE else View.GONE
        binding.rssiSlider.visibility = if (visible) View.VISIBLE else View.GONE
        binding.rssiValueText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Marks the chosen button with a check icon and foreground, and clears both from the others.
     * It then saves the theme and recreates the activity. The theme is saved before the recreate,
     * so the rebuilt screen reads the new value in onBindingCreated.
     */
    fun selectTheme(binding: MainBinding, themeButton: ImageButton) {
        for (button in themeButtons) {
            if (button == themeButton) {
                button.setImageResource(R.drawable.ic_check)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    button.foreground = requireContext().getDrawable(R.drawable.background_selected_theme)
                }
                binding.appBarImage.backgroundTintList = button.backgroundTintList
            } else {
                button.setImageDrawable(null)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    button.foreground = null
                }
            }
        }

        // Only themeId is read in this method. The other five arguments are passed through to
        // ThemeDetails as they are.
        val themeDetails: ThemeDetails
        when (themeButton) {
            binding.themeDefault -> {
                themeDetails = ThemeDetails(
                    R.style.AppTheme,
                    2131099699,
                    2131099700,
                    2131100475,
                    2131100463,
                    2131099701
                )
            }
            binding.themeRed -> {
                themeDetails = ThemeDetails(
                    R.style.AppThemeRed,
                    2131099681,
                    2131099682,
                    2131100474,
                    2131100462,
                    2131099683
                )
            }
            binding.themeGreen -> {
                themeDetails = ThemeDetails(
                    R.style.AppThemeGreen,
                    2131100437,
                    2131100438,
                    2131100476,
                    2131100470,
                    2131100439
                )
            }
            binding.themeBlue -> {
                themeDetails = ThemeDetails(
                    R.style.AppThemeBlue,
                    2131100440,
                    2131100441,
                    2131100477,
                    2131100471,
                    2131100442
                )
            }
            binding.themeOrange -> {
                themeDetails = ThemeDetails(
                    R.style.AppThemeOrange,
                    2131100484,
                    2131100485,
                    2131100478,
                    2131100472,
                    2131100486
                )
            }
            binding.themeBlack -> {
                themeDetails = ThemeDetails(
                    R.style.AppThemeBlack,
                    2131100487,
                    2131100488,
                    2131100479,
                    2131100473,
                    2131100489
                )
            }
            else -> throw IllegalArgumentException("unknown themeButton")
        }

        // The edit extension applies the change asynchronously unless asked to commit.
        AppState.prefs.edit {
            putInt("THEME", themeDetails.themeId)
        }

        // recreate rebuilds the activity with the new theme. This fragment's view is then created
        // again, and onBindingCreated marks the saved button.
        requireActivity().apply {
            setTheme(themeDetails.themeId)
            recreate()
        }
    }

    /**
     * Does nothing when the view is gone. The camera button is shown only when the stored CAMERAS
     * array is non-empty and IS_CAMERAS_AVAILABLE is true. Example: "[]" with the flag true gives
     * hasCameras false, so only the no-camera icon is visible.
     */
    fun checkCamerasAvailabilityState() {
        binding?.run {
            val camerasJson = AppState.prefs.getString("CAMERAS", null)
            val cameras: Array<Camera>? = camerasJson?.let { json ->
                Gson().fromJson(json, Array<Camera>::class.java)
            }
            val isCamerasAvailable = AppState.prefs.getBoolean("IS_CAMERAS_AVAILABLE", false)
            val hasCameras = cameras?.isNotEmpty() == true && isCamerasAvailable

            content.cameraIcon.visibility = if (hasCameras) View.VISIBLE else View.GONE
            content.noCameraIcon.visibility = if (hasCameras) View.GONE else View.VISIBLE
            val cameraButton = content.cameraButton
            cameraButton.visibility = if (hasCameras) View.VISIBLE else View.GONE

            if (hasCameras) {
                // cameras is non-null here, because hasCameras can only be true when it is.
                cameraButton.setOnClickListener(ClickListener(cameras, 8, this@MainFragment))
            } else {
                // Removes the listener so that a hidden button keeps no reference to an old camera
                // array.
                cameraButton.setOnClickListener(null)
            }
        }
    }

    /**
     * Fills the address, switches, slider and main-door card from AppState.mainPanel when one is
     * set. The slave list is always rebuilt from LINK_INFO, even when there is no main panel.
     */
    fun checkLinksInfoState(binding: MainBinding) {
        val panel: Panel? = AppState.mainPanel
        val content = binding.content
        var linksInfo: Array<Panel>? = null

        if (panel != null) {
            val street = panel.address.street
            val building = panel.address.building
            val apartmentNumber = panel.apartmentNumber
            // Sets the guest code from prefs without highlight and refreshes the guest-code change
            // timer.
            setDoorCodes(binding, panel.doorCode, AppState.prefs.getString("GUEST_DOOR_CODE", null), false)
            // Builds the address from its parts. Example: street "Main", building "12" and
            // apartment 34 give "Main 12-34".
            binding.addressText.text = "$street $building-$apartmentNumber"
            binding.callsSwitch.isChecked = AppState.prefs.getBoolean("IS_CALLS_ENABLED", true)
            binding.bleAuthLayout.visibility =
                if (AppState.prefs.getBoolean("IS_BLE_AUTH_AVAILABLE", false)) View.VISIBLE else View.GONE
            val bleAuthEnabled = AppState.prefs.getBoolean("IS_BLE_AUTH_ENABLED", false)
            binding.bleAuth.isChecked = bleAuthEnabled
            // The RSSI controls follow the saved switch state, so they are hidden while BLE auth
            // is off.
            showBleSettings(binding, bleAuthEnabled)

            val configuration = AppState.prefs.getString("configuration", "") ?: ""
            // the stored configuration keeps the threshold as a positive number
            val configuredRssi: Int? = if (configuration.isNotEmpty()) {
                try {
                    // The stored value is negated before use. Example: 70 in the JSON becomes -70
                    // dBm. Malformed JSON is logged and drops through to the next source.
                    Gson().fromJson(configuration, BleConfiguration::class.java).rssi * -1
                } catch (ex: JsonSyntaxException) {
                    ex.printStackTrace()
                    null
                }
            } else {
                null
            }
            // Precedence is stored configuration, then the panel's own BLE value, then -85 (all in dBm, negative).
            val rssi = configuredRssi ?: panel.ble?.rssiValue ?: -85
            // The slider and the label show the same integer, for example -85 when neither
            // configuration nor panel gives a value.
            binding.rssiSlider.value = rssi.toFloat()
            binding.rssiValueText.text = rssi.toString()

            // Only the first lock marked as the main door is shown on the card, and the card's
            // click listener also receives the panel.
            panel.locks?.firstOrNull { it.isMainDoor }?.let { lock ->
                (content.mainDoorIcon as ImageView).setImageResource(lock.iconType.getIcon())
                (content.mainDoorTitle as TextView).text = lock.title
                content.mainDoorCard.setOnClickListener(ExpandClickListener(lock, this, panel))
            }
        }

        val slaves = ArrayList<SlaveDto>()
        val linksInfoJson = AppState.prefs.getString("LINK_INFO", null)
        if (linksInfoJson != null) {
            linksInfo = Gson().fromJson(linksInfoJson, Array<Panel>::class.java)
        }

        // Every lock of every linked panel is listed, except the main door of a MASTER panel,
        // which already has its own card. Example: a master panel with locks [main, gate] and a
        // slave panel with [main] give two entries: gate and the slave's main door.
        linksInfo?.forEach { linkPanel ->
            linkPanel.locks?.forEach { lock ->
                if (linkPanel.panelRole != PanelRole.MASTER || !lock.isMainDoor) {
                    slaves.add(SlaveDto(linkPanel.panelId, lock.internalId, lock.iconType.getIcon(), lock.title))
                }
            }
        }

        this.slaves = slaves
        val slavesList = content.slavesList as RecyclerView
        slavesList.adapter = panelsAdapter
        // The adapter is attached again and given the new list each time this method runs.
        panelsAdapter.submitList(this.slaves)
    }

    /**
     * A null code leaves its text unchanged, so onResume passes nulls to refresh only the change
     * timer. The guest code may be changed only when more than four hours have passed since
     * LAST_GUEST_DOOR_CODE_CHANGE.
     */
    fun setDoorCodes(binding: MainBinding, doorCode: String?, guestDoorCode: String?, highlight: Boolean) {
        val parentLayout = binding.doorCodeLayout.parentLayout
        val doorCodeText = ViewBindings.findChildViewById(parentLayout, R.id.text_door_code) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + parentLayout.resources.getResourceName(R.id.text_door_code)
            )
        if (doorCode != null) {
            // Codes are shown with a leading '#'. Example: "1234" is displayed as "#1234".
            doorCodeText.text = "#$doorCode"
        }

        val guestCodes = DoorCodeBinding.bind(binding.doorCodeLayout.secondLayout)
        if (guestDoorCode != null) {
            (guestCodes.guestCodeText as TextView).text = "#$guestDoorCode"
        }

        // the guest door code may be changed once per this interval
        val changeInterval = TimeUnit.HOURS.toMillis(4L)
        // With no saved change time the default is 0, so elapsed is very large and a change is
        // allowed at once.
        val lastChange = AppState.prefs.getLong("LAST_GUEST_DOOR_CODE_CHANGE", 0L)
        val elapsed = System.currentTimeMillis() - lastChange
        // The comparison is strict: at exactly four hours the change is still blocked.
        val canChange = elapsed > changeInterval

        guestCodes.refreshIcon.isEnabled = canChange
        val refreshCard = guestCodes.refreshCard as MaterialCardView
        refreshCard.isEnabled = canChange
        val refreshText = guestCodes.refreshText as TextView
        if (canChange) {
            refreshText.setText(R.string.guest_code_change)
            refreshCard.setOnClickListener(ClickListener(guestCodes, 7, this))
        } else {
            // toHours truncates, so 1 is added to round the wait up. Example: 1h30m elapsed leaves
            // 2h30m, toHours gives 2, and 3 hours are shown. At exactly 4h elapsed the wait shown
            // is 1.
            refreshText.text = getString(R.string.guest_code_available_in, TimeUnit.MILLISECONDS.toHours(changeInterval - elapsed) + 1L)
            refreshCard.setOnClickListener(null)
        }

        // With highlight, the card gets an error-coloured stroke and a task runs in the fragment's
        // lifecycleScope with the guest-code views. Otherwise the stroke is made transparent.
        if (highlight) {
            refreshCard.setStrokeColor(resources.getColor(R.color.error))
            lifecycleScope.launch(block = GuestCodeHighlightTask(guestCodes, this))
        } else {
            refreshCard.setStrokeColor(resources.getColor(android.R.color.transparent))
        }
    }

    fun setHomeownersLogo(binding: MainBinding, logo: String?) {
        // Glide.with(this) ties the request to this fragment's lifecycle. The image is fitted
        // inside logoImage.
        Glide.with(this).load(logo).fitCenter().into(binding.logoImage)
    }

    /**
     * Renders the text as HTML and makes its links clickable. When updateLayout is true, it also
     * resizes the expanded panel to fit the new text.
     */
    fun setHomeownersAssociationText(
        binding: MainBinding,
        text: String?,
        updateLayout: Boolean
    ) {
        val layout = binding.homeownersAssociationLayout
        val value = layout.secondLayout.findViewById<View>(R.id.homeowners_association_text) as TextView
        val html = text ?: getString(R.string.homeowners_association_default_text)
        value.text = Html.fromHtml(html)
        value.movementMethod = LinkMovementMethod.getInstance()

        if (updateLayout) {
            // Measuring first makes the TextView build its text layout, whose height is read two
            // lines below.
            value.measure(0, 0)
            // Collapse and expand are posted in this order to the main-thread queue, so they run
            // in this order after the current frame. The new height is the top padding plus the
            // height of the text layout.
            layout.post { layout.collapse() }
            val height = layout.secondLayout.paddingTop + value.layout.height
            layout.post { layout.expand(height) }
        }
    }

    /**
     * Handles the legacy requestPermissions calls with codes 540 and 541. Empty arrays mean the
     * request was interrupted, so nothing is changed.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (permissions.isEmpty() && grantResults.isEmpty()) {
            Log.d("MainFragment", "Empty permissions and grantResults array in onRequestPermissionsResult")
            Log.d("MainFragment", "This is likely a cancellation due to user interaction interrupted")
            return
        }
        val grantResultsStr = grantResults.map {
            when (it) {
                PackageManager.PERMISSION_GRANTED -> "Granted"
                PackageManager.PERMISSION_DENIED -> "Denied"
                else -> "Unknown"
            }
        }

        Log.d("MainFragment", "Permissions: ${permissions.joinToString()}, grant results: $grantResultsStr")

        val mainActivity = requireActivity()
        // Pairs each permission with its result by position.
        val zippedPermissionsWithResults: List<Pair<String, Int>> = permissions.zip(grantResults.toTypedArray())

        // a permission was denied and the system no longer offers a rationale for it
        val permanentlyDenied = zippedPermissionsWithResults.any { p ->
            p.second == PackageManager.PERMISSION_DENIED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, p.first)
        }
        // For a non-empty result, allAllowed is true only when no entry is denied. smthDenied
        // flags a denial even when a rationale could still be shown.
        val smthDenied = grantResults.any { it == PackageManager.PERMISSION_DENIED }
        val allAllowed = grantResults.all { it == PackageManager.PERMISSION_GRANTED }

        when (requestCode) {
            // For code 540, a permanent denial shows the settings dialog. With nothing denied,
            // checkBluetooth runs again. A denial that can still be explained falls through
            // without any change.
            540 -> {
                binding?.apply {
                    if (permanentlyDenied) {
                        showPermissionsDialog(
                            mainActivity,
                            LogoutDialogListener(this@MainFragment, this, 0),
                            CancelDialogListener(this, 3)
                        )
                    } else if (!smthDenied) {
                        // Even if every result is granted, the BLE permission check must also
                        // pass. Otherwise the switch is turned off and a toast is shown.
                        if (allAllowed && hasBlePermissions(mainActivity)) {
                            checkBluetooth()
                        } else {
                            bleAuth.isChecked = false
                            Toast.makeText(
                                mainActivity,
                                "Unexpected scenario encountered when handling permissions",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            // For code 541, a permanent denial opens the app settings and turns the switch off,
            // but only while the switch is on. With nothing denied, checkBluetooth runs again once
            // background location is confirmed.
            541 -> {
                binding?.apply {
                    if (permanentlyDenied) {
                        if (bleAuth.isChecked) {
                            openAppSettings(mainActivity)
                            bleAuth.isChecked = false
                        }
                    } else if (!smthDenied) {
                        if (allAllowed && hasBackgroundLocation(mainActivity)) {
                            checkBluetooth()
                        } else {
                            bleAuth.isChecked = false
                            Toast.makeText(
                                mainActivity,
                                "Unexpected scenario encountered when handling permissions",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            else -> return
        }
        // Reached only for codes 540 and 541. Other codes return earlier without calling super.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Runs checkBluetooth once per enable cycle. The flag is cleared afterwards, so later
        // resumes skip the check until enableBackgroundLocation sets it again.
        if (alreadyEnabled && binding?.bleAuth?.isChecked == true) {
            binding?.run { checkBluetooth() }
            alreadyEnabled = false
        }
        binding?.run {
            // Passing nulls keeps both codes and refreshes only the guest-code countdown, which
            // may have expired while the screen was paused.
            setDoorCodes(this, null, null, false)
            val notificationManager = ContextCompat.getSystemService(requireContext(), NotificationManager::class.java)
            // canUseFullScreenIntent exists from API 34. The version check runs first, so the call
            // is never made on older releases, where the hint stays hidden.
            fullScreenIntentText.visibility =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || notificationManager != null && notificationManager.canUseFullScreenIntent()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        } ?: return
    }

    fun showFullScreenIntentDialog() {
        // The dialog appears only on API 34+ when full-screen intents are not allowed or the
        // NotificationManager is unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val notificationManager = ContextCompat.getSystemService(requireContext(), NotificationManager::class.java)
            if (notificationManager == null || !notificationManager.canUseFullScreenIntent()) {
                val builder = MaterialAlertDialogBuilder(requireContext())
                builder.setTitle(R.string.full_screen_intent_title)
                builder.setMessage(R.string.full_screen_intent_text)
                val dialog = builder.setPositiveButton(android.R.string.ok, PermissionDialogListener(this, 3))
                    .setNegativeButton(android.R.string.cancel, DismissDialogListener(0)).create()
                dialog.show()
            }
        }
    }

    fun showRequestState(state: ApiResult) {
        // The when has no else branch, so ApiSuccess and ResultCode must cover every ApiResult.
        // Code -2 shows the no-connection message, and every other code shows the generic request
        // error.
        val (colorRes, textRes) = when (state) {
            is ApiSuccess -> Pair(R.color.success, R.string.door_opened)
            is ResultCode -> when (state.code) {
                -2 -> Pair(R.color.error, R.string.error_no_connection)
                -1 -> Pair(R.color.error, R.string.error_request)
                else -> Pair(R.color.error, R.string.error_request)
            }
        }
        val snackbar = Snackbar.make(requireView(), textRes, Snackbar.LENGTH_LONG)
        // The snackbar background is tinted green for success and with the error colour for every
        // failure.
        snackbar.view.backgroundTintList = ColorStateList.valueOf(resources.getColor(colorRes))
        snackbar.show()
    }

    fun enableBackgroundLocation() {
        // The controller is started with the application context so that it does not hold this
        // fragment's activity. When location services are off, only the dialog is shown and the
        // flag stays unchanged.
        if (LocationUtils.isLocationEnabled(requireContext())) {
            BleServices.controller(requireContext().applicationContext).start(requireContext().applicationContext)
            alreadyEnabled = true
        } else {
            binding?.let { binding ->
                val builder = MaterialAlertDialogBuilder(requireContext())
                builder.setTitle(R.string.dialog_title)
                builder.setMessage(R.string.location_needed)
                builder.setPositiveButton(android.R.string.ok, PermissionDialogListener(this, 4))
                    .setNegativeButton(android.R.string.cancel, CancelDialogListener(binding, 4)).show()
            }
        }
    }

    /**
     * Checks in this order. When permissions and background location are present but Bluetooth is
     * off, it asks to enable Bluetooth and stops. BLE permissions without background location show
     * the background-location dialog. With both present, it starts the service unless IS_LOGOUT is
     * set. Otherwise it requests the BLE permissions.
     */
    fun checkBluetooth() {
        val mainActivity = requireActivity()

        if (hasBlePermissions(mainActivity) && hasBackgroundLocation(mainActivity)) {
            val bluetoothManager =
                mainActivity.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            // Make sure Bluetooth is enabled
            if (!bluetoothManager.adapter.isEnabled) {
                val enableBTIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                enableBTLauncher.launch(enableBTIntent)
                // Stops here. The launcher's result handler is given index 2.
                return
            }
        }

        // The dialog cannot be cancelled by tapping outside, so the user must choose OK or Cancel.
        if (hasBlePermissions(mainActivity) && !hasBackgroundLocation(mainActivity)) {
            binding?.let { binding ->
                val positiveListener = PermissionDialogListener(this, 2)
                val negativeListener = CancelDialogListener(binding, 2)
                val builder = MaterialAlertDialogBuilder(requireActivity())
                builder.setTitle(R.string.background_location_title)
                builder.setMessage(R.string.background_location_text)
                builder.setPositiveButton(android.R.string.ok, positiveListener)
                    .setNegativeButton(android.R.string.cancel, negativeListener).setCancelable(false).show()
            }
        } else if (hasBlePermissions(mainActivity)) {
            // A set IS_LOGOUT flag is cleared and starting the service is skipped once. The next
            // call starts it normally.
            if (AppState.prefs.getBoolean("IS_LOGOUT", false)) {
                AppState.prefs.edit {
                    putBoolean("IS_LOGOUT", false)
                }
            } else {
                enableBackgroundLocation()
            }
        } else {
            binding?.let { binding ->
                val rationalePositive = PermissionDialogListener(this, 0)
                val rationaleNegative = CancelDialogListener(binding, 0)
                val locationPositive = PermissionDialogListener(this, 1)
                val locationNegative = CancelDialogListener(binding, 1)

                if (hasBlePermissions(mainActivity)) {
                    Log.d("BLE", "Required permission(s) for Bluetooth already granted")
                } else {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 31, scan and connect permissions are needed together with fine
                    // location. A rationale dialog appears if any of the three would show one;
                    // otherwise the system prompt is shown with code 540.
                    if (sdkInt >= Build.VERSION_CODES.S) {
                        if (sdkInt >= Build.VERSION_CODES.S && (
                                ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, "android.permission.BLUETOOTH_SCAN") ||
                                    ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, "android.permission.BLUETOOTH_CONNECT") ||
                                    ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, "android.permission.ACCESS_FINE_LOCATION"))
                        ) {
                            showPermissionsDialog(mainActivity, rationalePositive, rationaleNegative)
                        } else {
                            requestPermissions(
                                arrayOf(
                                    "android.permission.BLUETOOTH_SCAN",
                                    "android.permission.BLUETOOTH_CONNECT",
                                    "android.permission.ACCESS_FINE_LOCATION"
                                ),
                                540
                            )
                        }
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, "android.permission.ACCESS_FINE_LOCATION")) {
                        val builder = MaterialAlertDialogBuilder(mainActivity)
                        builder.setTitle(R.string.dialog_title)
                        builder.setMessage(R.string.location_needed)
                        builder.setPositiveButton(android.R.string.ok, locationPositive)
                            .setNegativeButton(android.R.string.cancel, locationNegative).setCancelable(false).show()
                    } else {
                        requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"), 540)
                    }
                }
            }
        }
    }

    /**
     * Stops the controller and clears alreadyEnabled, so onResume does not run checkBluetooth
     * until the service is enabled again.
     */
    fun disableBackgroundLocation() {
        BleServices.controller(requireContext().applicationContext).stop(requireContext().applicationContext)
        alreadyEnabled = false
    }
}
