/*
 * A DialogFragment base that inflates a subclass-chosen data-binding layout and sizes and places
 * its window from stored fields. onCreateView inflates the binding. onViewCreated then calls
 * initVB, sets the binding's lifecycle owner, and calls initData. The window settings are applied
 * only in onStart, so setConfig or field changes must happen before the dialog starts.
 */
package com.calbevik.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.calbevik.common.R

abstract class BaseDialog<D : ViewDataBinding> : DialogFragment() {
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dialogBinding: D
    /**
     * When false, touches outside the dialog and the back key are both ignored.
     */
    var isOnTouchOutSide = false
    /**
     * The x and y offsets are written to the window's layout params and are measured from the
     * gravity anchor.
     */
    var x = 0
    var y = 0
    var isStatusBarLight = true
    var gravity = Gravity.CENTER
    /**
     * Used as the window dim amount behind the dialog (0 to 1), not as view transparency.
     */
    var alpha = 0.8f
    var windowWidth = WindowManager.LayoutParams.MATCH_PARENT
    var windowHeight = WindowManager.LayoutParams.MATCH_PARENT
    /**
     * Overwrites every setting at once, so any omitted argument resets to its default. Calling it
     * with no arguments changes the height to WRAP_CONTENT, unlike the MATCH_PARENT field default.
     */
    open fun setConfig(
        isOnTouchOutSide: Boolean = false,
        isStatusBarLight: Boolean = true,
        gravity: Int = Gravity.CENTER,
        x: Int = 0,
        y: Int = 0,
        alpha: Float = 0.8f,
        windowWidth: Int = WindowManager.LayoutParams.MATCH_PARENT,
        windowHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT
    ) {
        this.isOnTouchOutSide = isOnTouchOutSide
        this.isStatusBarLight = isStatusBarLight
        this.gravity = gravity
        this.x = x
        this.y = y
        this.alpha = alpha
        this.windowWidth = windowWidth
        this.windowHeight = windowHeight
    }

    open fun onClickConfirm(view: View) {

    }

    fun onClickCancel(view: View) {
        // Uses the state-loss variant so dismissing after the host has saved its state does not
        // throw.
        dismissAllowingStateLoss()
    }


    protected abstract fun layoutResId(): Int

    protected abstract fun initVB()

    protected abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because DialogFragment attaches the returned root itself.
        dialogBinding = DataBindingUtil.inflate(inflater, layoutResId(), container, false)
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVB()
        // The owner is set before initData so LiveData-bound views update once data is supplied.
        dialogBinding.lifecycleOwner = this
        initData()
    }

    override fun onStart() {
        super.onStart()
        setSite()
    }

    private fun setSite() {
        // The dialog window only exists once the dialog is created. If there is no dialog, every
        // call here is a no-op.
        val window = dialog?.window
        val params = window?.attributes
        params?.width = windowWidth
        params?.height = windowHeight
        params?.x = x
        params?.y = y
        window?.setAttributes(params)
        window?.setGravity(gravity)
        window?.setDimAmount(alpha)
        dialog?.setCanceledOnTouchOutside(isOnTouchOutSide)
        if (!isOnTouchOutSide) {
            // Swallow the back key so the dialog cannot be dismissed with it
            dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return@OnKeyListener true
                }
                return@OnKeyListener false
            })
        }

    }


    /**
     * Skips a second show while this fragment is already resumed.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        if (isResumed) return
        super.showNow(manager, tag)
    }


}
