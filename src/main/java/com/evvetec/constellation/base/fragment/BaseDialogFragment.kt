/*
 * Base dialog fragment whose subclasses override hooks for gravity, theme, cancel behaviour and
 * argument checking. onCreate calls initArgument and dismisses when it returns false.
 * show(activity, tag) first dismisses any DialogFragment already under that tag, then adds this
 * one in a transaction committed allowing state loss.
 */
package com.evvetec.constellation.base.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.evvetec.constellation.R
import com.evvetec.constellation.base.viewmodel.DialogEventViewModel

abstract class BaseDialogFragment : DialogFragment() {

    interface OnDialogDismissListener {
        fun onDismiss()
    }

    /**
     * Called from onDismiss after the framework's own handling, each time the dialog is dismissed.
     */
    protected var dismissListener: OnDialogDismissListener? = null

    /**
     * Scoped to the host activity, so every dialog shown from it shares one event stream.
     */
    protected val dialogEventViewModel: DialogEventViewModel by activityViewModels()

    open fun getGravity(): Int = Gravity.BOTTOM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!initArgument()) {
            dismiss()
        }
    }

    open fun initArgument(): Boolean = true

    open fun cancelOnTouchOutside(): Boolean = true

    open fun enableCancel(): Boolean = true

    @StyleRes
    open fun getDialogTheme(): Int = R.style.lg_style_fragment_dialog_base

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Unlike commit, this does not throw when the activity has already saved its state.
        ft.commitAllowingStateLoss()
    }

    fun isShowing() = dialog?.isShowing ?: false

    /**
     * The default tag is the class name, so each dialog class has at most one instance shown
     * through this method.
     */
    open fun show(activity: FragmentActivity, tag: String = javaClass.name) {
        try {
            val supportFragmentManager = activity.supportFragmentManager
            val dialogFragment = supportFragmentManager.findFragmentByTag(tag)
            if (dialogFragment is DialogFragment) {
                dialogFragment.dismissAllowingStateLoss()
            }
            show(supportFragmentManager, tag)
        } catch (e: Throwable) {
        }
    }

}
