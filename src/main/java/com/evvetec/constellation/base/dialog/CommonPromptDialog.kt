/*
 * Shows a centered prompt dialog with an optional title, required body text and either one button
 * or a left/right pair, all configured through its fragment arguments. The nested Builder writes
 * those arguments into a Bundle, initArgument reads them back into the m-prefixed fields, and
 * initView then uses those fields to set visibility, gravity and button texts. Each button click
 * dismisses the dialog, calls an open hook that subclasses may override, and then sends a
 * CommonPromptDialogEvent tagged with the scene id through dialogEventViewModel, so callers can
 * react either by subclassing or by observing events.
 */
package com.evvetec.constellation.base.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.evvetec.constellation.base.dialog.event.CommonPromptDialogEvent
import com.evvetec.constellation.base.fragment.BaseVBDialogFragment
import com.evvetec.constellation.databinding.LgLayoutDialogCommonPromptBinding
import com.obtezo.gamecenter.base.extension.debounceClick
import com.obtezo.gamecenter.base.extension.isNullEmptyOrBlank

/**
 * 此dialog只能实现 一个单按钮或双按钮的dialog
 */
open class CommonPromptDialog :
    BaseVBDialogFragment<LgLayoutDialogCommonPromptBinding>() {

    /**
     * Scene id sent back in every click event so an observer can tell which prompt produced it;
     * stays 0 when no argument is set.
     */
    private var mSceneId: Int = 0
    private var mTitle: String = ""
    private var mContent: String = ""
    private var mLeftText: String = ""
    private var mRightText: String = ""
    /**
     * When non-blank this switches the dialog into single-button mode, and the left and right
     * texts are then ignored.
     */
    private var mSingleText: String = ""
    private var mCancelable: Boolean = true
    private var mCancelTouchOutside: Boolean = true

    companion object {
        /**
         * Keys shared by Builder.getDialogArguments and initArgument; if only one side changes,
         * reads fall back to their defaults.
         */
        private const val KEY_DIALOG_SCENE = "dialog_scene"
        private const val KEY_DIALOG_TITLE = "dialog_title"
        private const val KEY_DIALOG_CONTENT = "dialog_content"
        private const val KEY_DIALOG_LEFT_BTN = "dialog_left_btn"
        private const val KEY_DIALOG_RIGHT_BTN = "dialog_right_btn"
        private const val KEY_DIALOG_SINGLE_BTN = "dialog_single_btn"
        private const val KEY_DIALOG_CANCELABLE = "dialog_cancelable"
        private const val KEY_DIALOG_CANCEL_TOUCH_OUTSIDE = "dialog_cancel_touch_outside"
    }

    /**
     * Copies the arguments into the fields, then succeeds only if the base check passes and the
     * content is not blank by isNullEmptyOrBlank. Bundle.getString with a default returns that
     * default for a key stored as null, so a Builder that never called setTitle yields mTitle = ""
     * rather than null.
     */
    override fun initArgument(): Boolean {
        arguments?.let {
            mSceneId = it.getInt(KEY_DIALOG_SCENE, 0)
            mTitle = it.getString(KEY_DIALOG_TITLE, "")
            mContent = it.getString(KEY_DIALOG_CONTENT, "")
            mLeftText = it.getString(KEY_DIALOG_LEFT_BTN, "")
            mRightText = it.getString(KEY_DIALOG_RIGHT_BTN, "")
            mSingleText = it.getString(KEY_DIALOG_SINGLE_BTN, "")
            mCancelable = it.getBoolean(KEY_DIALOG_CANCELABLE, true)
            mCancelTouchOutside = it.getBoolean(KEY_DIALOG_CANCEL_TOUCH_OUTSIDE, true)
        }
        return super.initArgument() && !mContent.isNullEmptyOrBlank()
    }

    override fun initView() {
        // Without a title the body is centered horizontally; with one, the title is shown and the
        // body aligns to the start.
        if (mTitle.isNullEmptyOrBlank()) {
            binding.dialogTitle.visibility = View.GONE
            binding.dialogContent.gravity = Gravity.CENTER_HORIZONTAL
        } else {
            binding.dialogTitle.visibility = View.VISIBLE
            binding.dialogTitle.text = mTitle
            binding.dialogContent.gravity = Gravity.START
        }

        if (mContent.isNullEmptyOrBlank()) {
            binding.dialogContent.visibility = View.GONE
        } else {
            binding.dialogContent.visibility = View.VISIBLE
            binding.dialogContent.text = mContent
        }

        // A blank single text selects two-button mode with the divider. For example,
        // setLeftBtnText("Cancel") with no right text labels the left button and leaves the right
        // button showing whatever text the layout already gives it.
        if (mSingleText.isNullEmptyOrBlank()) {
            binding.dialogSingleBtn.visibility = View.GONE
            binding.dialogLeftBtn.visibility = View.VISIBLE
            binding.dialogRightBtn.visibility = View.VISIBLE
            binding.dialogBtnDivider.visibility = View.VISIBLE
            if (!mLeftText.isNullEmptyOrBlank()) {
                binding.dialogLeftBtn.text = mLeftText
            }
            if (!mRightText.isNullEmptyOrBlank()) {
                binding.dialogRightBtn.text = mRightText
            }
        } else {
            binding.dialogLeftBtn.visibility = View.GONE
            binding.dialogRightBtn.visibility = View.GONE
            binding.dialogBtnDivider.visibility = View.GONE
            binding.dialogSingleBtn.visibility = View.VISIBLE
            if (!mSingleText.isNullEmptyOrBlank()) {
                binding.dialogSingleBtn.text = mSingleText
            }
        }

        // Each handler runs in the same order: dismiss, then the subclass hook, then the event, so
        // the hook has returned before the event is sent.
        binding.dialogLeftBtn.debounceClick {
            dismiss()
            onLeftBtnClick()
            dialogEventViewModel.sendEvent(
                CommonPromptDialogEvent(
                    CommonPromptDialogEvent.EVENT_TYPE_LEFT_CLICK,
                    mSceneId
                )
            )
        }
        binding.dialogRightBtn.debounceClick {
            dismiss()
            onRightBtnClick()
            dialogEventViewModel.sendEvent(
                CommonPromptDialogEvent(
                    CommonPromptDialogEvent.EVENT_TYPE_RIGHT_CLICK,
                    mSceneId
                )
            )
        }
        binding.dialogSingleBtn.debounceClick {
            dismiss()
            onSingleBtnClick()
            dialogEventViewModel.sendEvent(
                CommonPromptDialogEvent(
                    CommonPromptDialogEvent.EVENT_TYPE_SINGLE_CLICK,
                    mSceneId
                )
            )
        }
    }

    override fun initData() {}

    /**
     * Empty by default; override any of these three to react to a click without observing events.
     */
    open fun onLeftBtnClick() {}

    open fun onRightBtnClick() {}

    open fun onSingleBtnClick() {}

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun enableCancel(): Boolean {
        return mCancelable
    }

    override fun cancelOnTouchOutside(): Boolean {
        return mCancelTouchOutside
    }

    // dialog 建造器
    open class Builder(val sceneId: Int) {
        /**
         * Unset texts are stored as null and read back as empty strings; both cancel flags default
         * to true, matching the dialog's own fields.
         */
        private var title: String? = null
        private var content: String? = null
        private var leftBtnText: String? = null
        private var rightBtnText: String? = null
        private var singleBtnText: String? = null
        private var isCancelable = true
        private var cancelTouchOutside = true
        /**
         * Each setter returns this Builder so calls chain, e.g.
         * Builder(sceneId).setContent(text).setSingleBtnText(ok).build().
         */
        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setContent(content: String?): Builder {
            this.content = content
            return this
        }

        fun setLeftBtnText(leftBtnText: String?): Builder {
            this.leftBtnText = leftBtnText
            return this
        }

        fun setRightBtnText(rightBtnText: String?): Builder {
            this.rightBtnText = rightBtnText
            return this
        }

        fun setSingleBtnText(singleBtnText: String?): Builder {
            this.singleBtnText = singleBtnText
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }

        fun setCancelOnTouchOutside(cancelTouchOutside: Boolean): Builder {
            this.cancelTouchOutside = cancelTouchOutside
            return this
        }

        /**
         * Open so a subclass Builder can return its own dialog type, and such an override can
         * reuse getDialogArguments to fill its arguments.
         */
        open fun build(): CommonPromptDialog {
            return CommonPromptDialog().apply {
                arguments = getDialogArguments()
            }
        }

        fun getDialogArguments(): Bundle {
            return Bundle().apply {
                putInt(KEY_DIALOG_SCENE, sceneId)
                putString(KEY_DIALOG_TITLE, title)
                putString(KEY_DIALOG_CONTENT, content)
                putString(KEY_DIALOG_LEFT_BTN, leftBtnText)
                putString(KEY_DIALOG_RIGHT_BTN, rightBtnText)
                putString(KEY_DIALOG_SINGLE_BTN, singleBtnText)
                putBoolean(KEY_DIALOG_CANCELABLE, isCancelable)
                putBoolean(KEY_DIALOG_CANCEL_TOUCH_OUTSIDE, cancelTouchOutside)
            }
        }
    }
}
