/*
 * Empty ViewModel that BaseFragment's VM type parameter must extend.
 */
package com.garletro.assist.jy.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
