/*
 * Shows a bottom sheet of avatar actions (camera, gallery, remove, cancel) and reports the chosen
 * action to a callback. Construction inflates the binding, then styles each row's icon, text and
 * ripple and wires its click, and finally sets the content view. Each action row invokes the
 * listener and then dismisses, while cancel only dismisses. Callers can change titleRes and
 * isRemoveOptionVisible after construction, and their setters update the views at once.
 */
package com.lordarex.zenvotia3.ui.settings.account_personalization.components

import android.content.Context
import android.content.res.ColorStateList

import androidx.annotation.StringRes
import androidx.core.graphics.ColorUtils

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.SettingsUserImageOptionsSheetBinding
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.hasCamera
import com.lordarex.zenvotia3.utils.setRippleColor
import com.lordarex.zenvotia3.utils.setVisible

import kotlin.math.roundToInt

class UserImageOptionsSheet(
    ctx: Context,
    val onActionListener: (action: Action) -> Unit,
) : BottomSheetDialog(ctx, R.style.BottomSheetTheme) {

    /**
     * Values sent to onActionListener; cancel has no value since it reports nothing.
     */
    enum class Action { CAMERA, GALLERY, REMOVE }

    /**
     * Inflated at construction so that both the setters and init can reach the views before the
     * sheet is shown.
     */
    private val binding = SettingsUserImageOptionsSheetBinding.inflate(layoutInflater)

    @StringRes
    var titleRes: Int = R.string.settings_account_avatar_upload
        set(value) {
            binding.sheetTitle.setText(value)
            field = value
        }
    
    /**
     * Init never sets this row's visibility, so the row keeps its layout visibility until this
     * setter runs.
     */
    var isRemoveOptionVisible = false
        set(value) {
            binding.optionRemove.root.setVisible(value)
            field = value
        }

    init {
        binding.sheetTitle.setText(titleRes)
        val ctx = context
        // The alpha is (255 * 0.26).roundToInt(), so 66.3 rounds to 66, about 26% opacity over
        // textPrimary.
        val baseOptionsRippleColor = ColorUtils.setAlphaComponent(
            ctx.color(R.color.textPrimary), (255 * 0.26).roundToInt())
        val redColor = ctx.color(R.color.red)
        val redOptionsRippleColor = ColorUtils.setAlphaComponent(redColor, (255 * 0.26).roundToInt())

        binding.optionCamera.root.apply {
            setRippleColor(baseOptionsRippleColor)
            // The row is hidden on devices without a camera, so Action.CAMERA is only sent where a
            // camera exists.
            setVisible(ctx.hasCamera())
        }
        binding.optionCamera.run {
            icon.setImageResource(R.drawable.ic_take_photo)
            text.setText(R.string.settings_account_avatar_take_photo)
            root.setOnClickListener {
                onActionListener.invoke(Action.CAMERA)
                dismiss()
            }
        }

        binding.optionGallery.root.setRippleColor(baseOptionsRippleColor)
        binding.optionGallery.run {
            icon.setImageResource(R.drawable.ic_settings_gallery)
            text.setText(R.string.settings_account_avatar_add_from_library)
            root.setOnClickListener {
                onActionListener.invoke(Action.GALLERY)
                dismiss()
            }
        }

        binding.optionRemove.root.setRippleColor(redOptionsRippleColor)
        binding.optionRemove.run {
            icon.setImageResource(R.drawable.ic_delete_filled)
            text.setText(R.string.title_remove)
            root.setOnClickListener {
                onActionListener.invoke(Action.REMOVE)
                dismiss()
            }
            // Red text and tint match the red ripple used for the remove row.
            text.setTextColor(redColor)
            icon.imageTintList = ColorStateList.valueOf(redColor)
        }

        binding.optionCancel.root.setRippleColor(baseOptionsRippleColor)
        binding.optionCancel.root.setOnClickListener { dismiss() }
        binding.optionCancel.icon.setImageResource(R.drawable.ic_close)
        binding.optionCancel.text.setText(R.string.title_cancel)

        // Set last, after every row has been configured.
        setContentView(binding.root)
    }
}
