/*
 * Lets the user take a camera photo or pick one from the gallery, place team stickers over it,
 * optionally show a popup under each sticker that has a link, and share the result as one image. A
 * camera or gallery tap stores that action in pendingAction, and checkForPermissions runs it at
 * once or after the 1001 permission result. onActivityResult then loads the image into ivSelfie,
 * hides the picker and adds a Share menu item. Stickers picked in the filter list become
 * ImageViews in selfieLayout and are tracked in stickersMap, and their popups in
 * stickerPopUpWindows, both keyed by the same view. The view model supplies the sticker list and
 * the shop-info toggle state. Sharing renders selfieLayout to a bitmap, writes a JPEG off the main
 * thread and sends it through a FileProvider Uri.
 */
package com.sollezo.teams.ui.stickers

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.dp_i
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.teams.R
import com.sollezo.teams.databinding.FragmentStickersBinding
import com.sollezo.teams.models.TeamSticker
import com.sollezo.teams.viewmodels.ShopInfoState
import com.sollezo.teams.viewmodels.StickersViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class StickersFragment : Fragment() {
    private companion object {
        /**
         * Bundle key under which the camera output Uri string survives a recreation of the
         * fragment.
         */
        const val PHOTO_PATH = "PHOTO_PATH"
    }

    private val stickersViewModel: StickersViewModel by viewModel()

    private val title: String by argument("TITLE")
    private val showBackButton: Boolean by argument("_SHOW_BACK_BUTTON")

    /**
     * Starts from the core accent color resource and replaces it with the theme attribute when
     * getColor succeeds, so a failing theme lookup still gives a color. Because it is lazy and
     * calls requireContext, it must first be read after the fragment is attached.
     */
    private val accentColor: Int by lazy {
        val ta = requireContext().theme.obtainStyledAttributes(com.sollezo.core.R.styleable.SollezoCoreStyleAttributes)
        var color = ContextCompat.getColor(requireContext(), com.sollezo.core.R.color.bm_colorAccent)
        try {
            color = ta.getColor(com.sollezo.core.R.styleable.SollezoCoreStyleAttributes_bm_accent_color, color)
        } catch (e: Exception) {
            // Ignoring exception
        }
        ta.recycle()
        color
    }

    private var _binding: FragmentStickersBinding? = null
    internal val binding: FragmentStickersBinding
        get() = _binding!!

    /**
     * mutableMapOf keeps insertion order, so keys.last() in the undo handler is always the most
     * recently added sticker view.
     */
    private val stickersMap = mutableMapOf<ImageView, TeamSticker>()
    /**
     * Holds only the stickers that have a link, because showStickerInfo creates popups only for
     * those.
     */
    private val stickerPopUpWindows = mutableMapOf<ImageView, PopupWindow>()

    /**
     * The emptiness check runs before addSticker adds the entry, so the undo button becomes
     * visible exactly when the first sticker goes in.
     */
    private val filterAdapter: FilterAdapter by lazy {
        FilterAdapter {
            if (stickersMap.isEmpty()) {
                binding.fabUndo.visibility = View.VISIBLE
            }
            addSticker(it)
        }
    }

    /**
     * Holds the content Uri string that the camera writes to, not a file path;
     * processCapturedPhoto parses it back and queries it.
     */
    private var mCurrentPhotoPath: String? = null

    /**
     * Inserts an empty MediaStore image row first, so the camera app gets a Uri to write into and
     * needs no file from this app.
     */
    private val openCameraAction: () -> Unit = {
        val values = ContentValues(1)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
        val contentResolver = context?.contentResolver
        val fileUri = contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            // Stored before the camera starts so the result handler, and onSaveInstanceState
            // across a recreation, can find the photo again.
            mCurrentPhotoPath = fileUri.toString()
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent, 1010)
        }
    }
    private val openGalleryAction: () -> Unit = {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, 1011)
    }

    /**
     * Set by the button tap just before the permission check. It runs either directly when nothing
     * is missing or from onRequestPermissionsResult after a grant.
     */
    private var pendingAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentStickersBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropped here so the fragment doesn't hold the destroyed view hierarchy: the popups
        // close and the stickers of the old layout go.
        dismissStickerInfo()
        stickersMap.clear()
        // After this, any read of binding throws until onCreateView inflates a new layout.
        _binding = null
    }

    // The camera's output Uri outlives this process, so the result can still be read after a
    // restart.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null value is stored when no photo was taken; the restore in onViewCreated then leaves
        // the field unchanged.
        outState.putString(PHOTO_PATH, mCurrentPhotoPath)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedInstanceState?.getString(PHOTO_PATH)?.let { mCurrentPhotoPath = it }

        if (showBackButton) {
            binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)?.apply {
                DrawableCompat.setTint(this, accentColor)
            }
            binding.toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        } else {
            binding.toolbar.navigationIcon = null
        }

        binding.tvTitle.text = title

        binding.rvFilters.adapter = filterAdapter

        binding.ivCamera.setOnClickListener {
            // On Android 10 and later the list is empty, so checkForPermissions invokes the camera
            // action immediately.
            pendingAction = openCameraAction
            // From Android 10 the photo goes to MediaStore without the storage permission, which
            // is no longer granted.
            checkForPermissions(
                listOfNotNull(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.Q },
                ),
            )
        }

        binding.ivGallery.setOnClickListener {
            // On Android 13 and later both entries drop out and the gallery opens without any
            // request.
            pendingAction = openGalleryAction
            // Reading is granted up to Android 12 and writing up to 9; later the picker's Uri
            // needs neither.
            checkForPermissions(
                listOfNotNull(
                    Manifest.permission.READ_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.Q },
                ),
            )
        }

        binding.fabStoreInfo.setOnClickListener {
            stickersViewModel.toggleShopInfo()
        }
        binding.fabUndo.setOnClickListener {
            // The button is visible only while stickersMap has entries, because it is shown on the
            // first add and hidden below when the last entry goes, so last() has an element.
            val view = stickersMap.keys.last()
            stickersMap.remove(view)
            binding.selfieLayout.removeView(view)
            // The popup is removed from its map as well, so a later dismissStickerInfo does not
            // touch a window for a view that no longer exists.
            stickerPopUpWindows.remove(view)?.dismiss()
            if (stickersMap.isEmpty()) {
                binding.fabUndo.visibility = View.GONE
            }
        }

        stickersViewModel.stickers.nonNullObserve(viewLifecycleOwner) {
            filterAdapter.stickers = it
        }

        // ENABLED creates popups only for the stickers present at that moment; stickers added
        // later get a popup only after the state is toggled off and on again.
        stickersViewModel.shopInfoState.nonNullObserve(viewLifecycleOwner) {
            when (it) {
                ShopInfoState.ENABLED -> {
                    binding.fabStoreInfo.setColorFilter(ContextCompat.getColor(requireContext(), R.color.bm_colorPrimary))
                    showStickerInfo()
                }
                ShopInfoState.DISABLED -> {
                    binding.fabStoreInfo.setColorFilter(ContextCompat.getColor(requireContext(), R.color.bm_disabled))
                    dismissStickerInfo()
                }
            }
        }

        // Called on every view creation, so the sticker list is requested again after each
        // recreation.
        stickersViewModel.getTeamStickers()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1001 -> {
                // With an empty grantResults array, any() is false and the pending action still
                // runs.
                if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                    return
                }
                pendingAction?.invoke()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled here; a cancelled pick or capture falls through to super and
        // leaves the picker showing.
        when (resultCode) {
            AppCompatActivity.RESULT_OK -> {
                when (requestCode) {
                    1010 -> {
                        processCapturedPhoto()
                    }
                    1011 -> {
                        val filePath = data?.data
                        Glide.with(this).load(filePath).apply(RequestOptions().centerCrop())
                            .into(binding.ivSelfie)
                    }
                }
                binding.pickerLayout.visibility = View.GONE
                binding.fabStoreInfo.visibility = View.VISIBLE
                // Once an image is set, the picker is hidden and the store toggle and Share item
                // appear. Each successful result adds another item with id 0.
                binding.toolbar.menu.add(Menu.NONE, 0, Menu.NONE, "Share").apply {
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_share)?.apply {
                        DrawableCompat.setTint(this, accentColor)
                    }
                    setOnMenuItemClickListener {
                        shareImage()
                        // Returning false leaves the click unconsumed, so normal menu handling
                        // continues after the share starts.
                        false
                    }
                }
                // Handled results return here and skip the super call.
                return
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Requests only the permissions not yet granted. For example, the gallery on Android 9 passes
     * READ and WRITE; if READ is already granted, only WRITE is requested, and an empty remainder
     * runs pendingAction directly.
     */
    private fun checkForPermissions(permissions: List<String>) {
        val permissionsToRequest = permissions.filter {
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) != PackageManager.PERMISSION_GRANTED
        }
        if (permissionsToRequest.isNotEmpty()) {
            requestPermissions(permissionsToRequest.toTypedArray(), 1001)
            return
        }
        pendingAction?.invoke()
    }

    private fun processCapturedPhoto() {
        // Resolves the captured photo's file path through the MediaStore DATA column of the saved
        // Uri, then loads that file. If the query returns no cursor, nothing is shown.
        context?.contentResolver?.let { cr ->
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = cr.query(Uri.parse(mCurrentPhotoPath), projection, null, null, null)
            cursor?.let {
                cursor.moveToFirst()
                val imageUrl = cursor.getString(0)
                cursor.close()
                val filePath = Uri.fromFile(File(imageUrl))
                Glide.with(this).load(filePath).apply(RequestOptions().centerCrop())
                    .into(binding.ivSelfie)
            }
        }
    }

    private fun addSticker(sticker: TeamSticker) {
        val view = ImageView(context)
        // The width is fixed at 150 dp; with adjustViewBounds and WRAP_CONTENT, the height follows
        // the image's aspect ratio.
        view.layoutParams = ConstraintLayout.LayoutParams(view.dp_i(150f), ConstraintLayout.LayoutParams.WRAP_CONTENT)
        view.id = ViewCompat.generateViewId()
        view.adjustViewBounds = true
        Glide.with(view).load(sticker.image).into(view)
        // Each sticker gets its own MultiTouchListener and is added to selfieLayout, so it is part
        // of the bitmap that shareImage renders.
        view.setOnTouchListener(MultiTouchListener())
        binding.selfieLayout.addView(view)
        stickersMap[view] = sticker
    }

    private fun showStickerInfo() {
        stickersMap.forEach {
            it.value.link?.let { _ ->
                PopupWindow(context).apply {
                    setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), android.R.color.transparent))
                    // Each popup is 120 dp wide and anchored below its sticker view, centered
                    // horizontally; stickers without a link are skipped.
                    width = it.key.dp_i(120f)
                    height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    contentView = StickerInfoView(requireContext(), it.value)
                    TransitionManager.beginDelayedTransition(binding.stickersContainer)
                    showAsDropDown(it.key, 0, 0, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                    stickerPopUpWindows[it.key] = this
                }
            }
        }
    }

    private fun dismissStickerInfo() {
        // Every open popup is dismissed before the map is emptied, so no window stays on screen
        // without a reference.
        stickerPopUpWindows.forEach {
            it.value.dismiss()
        }
        stickerPopUpWindows.clear()
    }

    private fun shareImage() {
        // Runs in the view lifecycle scope, so the job is cancelled if the view is destroyed
        // before the share starts.
        viewLifecycleOwner.lifecycleScope.launch {
            // The bitmap covers the whole selfie layout, so the stickers are drawn on top of the
            // photo. Views are drawn on the main thread; only the file is written on IO.
            val bitmap = binding.selfieLayout.drawToBitmap()
            val imageUri = withContext(Dispatchers.IO) {
                // If this is null, File.createTempFile falls back to the system temporary
                // directory.
                val pictureDirectory = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                val timeStamp: String = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(Date())
                val imageFileName = "Sticker_$timeStamp"
                // createTempFile puts random digits between the prefix and ".jpg", so two shares
                // within the same second still get distinct files.
                val image = File.createTempFile(
                    imageFileName,
                    ".jpg",
                    pictureDirectory,
                )
                bitmap.also {
                    try {
                        val fos = FileOutputStream(image)
                        // JPEG at quality 90. On an IOException only the stack trace is printed,
                        // and the Uri of the file is still returned and shared.
                        it.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                        fos.flush()
                        fos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // A file Uri may not leave the app from Android 7; the provider grants the file.
                FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", image)
            }
            val shareIntent = Intent()
            shareIntent.type = "image/*"
            shareIntent.action = Intent.ACTION_SEND // We're doing a send action
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // Temporary access for receiving application

            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)

            startActivity(Intent.createChooser(shareIntent, ""))
        }
    }
}
