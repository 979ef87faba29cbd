/*
 * Gives fragments a fixed setup order. onCreateView inflates the layout of onResultLayoutResId
 * into appContent, then onViewCreated calls onInit, onInitLayout, onBindListener and start in that
 * sequence. The view helpers go through requireView, so they work only while the fragment's view
 * exists.
 */
package org.quick.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * The app's fragments: the layout of onResultLayoutResId(), then onInit, onInitLayout,
 * onBindListener and start once the view exists.
 */
abstract class BaseFragment : Fragment() {
    open val isUsingBaseLayout: Boolean = true
    open val isShowTitle: Boolean = false

    /** The inflated layout of onResultLayoutResId(). */
    lateinit var appContent: View

    abstract fun onResultLayoutResId(): Int
    open fun onInit() {}
    open fun onInitLayout() {}
    open fun onBindListener() {}
    open fun start() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        appContent = inflater.inflate(onResultLayoutResId(), container, false)
        return appContent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInit()
        onInitLayout()
        onBindListener()
        start()
    }

    /**
     * Throws if the view is gone, or if the id is missing because findViewById's null can't be
     * returned as a non-null View.
     */
    fun getView(id: Int): View = requireView().findViewById(id)

    fun getView(id: Int, parent: View): View = parent.findViewById(id)

    fun onClick(listener: (View) -> Unit, vararg ids: Int) {
        // Ids that are not found are skipped silently, unlike getView.
        ids.forEach { id -> requireView().findViewById<View>(id)?.setOnClickListener { listener(it) } }
    }

    fun toast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    fun startActivity(clazz: Class<*>): Navigator = Navigator(requireActivity(), clazz)
}
