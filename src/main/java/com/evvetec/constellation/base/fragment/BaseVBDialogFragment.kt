/*
 * Adds a view binding, inflated by reflection from the subclass's VB type argument, to the dialog
 * base. onCreateView inflates it, and onCreateDialog builds a themed Dialog at the base gravity.
 * onViewCreated then runs initView and then initData, and dismisses the dialog if either throws.
 */
package com.evvetec.constellation.base.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseVBDialogFragment<VB : ViewBinding> : BaseDialogFragment() {

    protected lateinit var binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initViewBinding()
    }

    // Inflates the VB type argument through its static inflate(LayoutInflater) method
    private fun initViewBinding(): View? {
        // Requires the runtime class to extend this one directly with a concrete VB; this cast
        // sits outside the try.
        val actualTypeArguments =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        val clazz = actualTypeArguments[0] as Class<VB>
        try {
            val binding =
                clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater)
            this.binding = binding as VB
            return this.binding.root
        } catch (e: Throwable) {
        }
        // With no view returned, onViewCreated is not called, so initView and initData never run.
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            initView()
            initData()
        } catch (e: Throwable) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), getDialogTheme())
        isCancelable = enableCancel()
        val window: Window? = dialog.window
        if (window != null) {
            window.setGravity(getGravity())
            // Full width with height wrapping content; with the default BOTTOM gravity the dialog
            // sits against the screen's lower edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside())
        return dialog
    }

    abstract fun initView()

    abstract fun initData()

}
