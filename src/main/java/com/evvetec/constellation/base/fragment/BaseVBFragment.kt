/*
 * Base fragment that builds its ViewBinding by reflection from the subclass's type argument and
 * exposes two hooks. The order is fixed by the fragment lifecycle: initParam runs in onCreate, the
 * binding is built in onCreateView, and initView runs in onViewCreated.
 */
package com.evvetec.constellation.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A subclass's direct superclass must be parameterized with its ViewBinding class; the binding is
 * inflated by reflection from that argument.
 */
abstract class BaseVBFragment<VB : ViewBinding> : Fragment() {

    /**
     * Assigned in onCreateView, so reading it in initParam throws because it is not yet
     * initialized.
     */
    protected lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reads the first type argument of the runtime class's direct superclass, for example X
        // from a class declared as BaseVBFragment<X>.
        val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        // The generated static inflate(LayoutInflater, ViewGroup, boolean) gives the root the
        // container's layout params without attaching it.
        binding = clazz.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        // The root was not attached to the container, so the fragment manager can add it.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Reads the arguments; runs in onCreate, before the views exist.
     */
    open fun initParam() {}

    /**
     * Sets up the views; runs once binding is ready.
     */
    open fun initView() {}
}
