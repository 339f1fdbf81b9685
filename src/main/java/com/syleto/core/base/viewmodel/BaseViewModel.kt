/*
 * Subclasses BaseViewModel2 in this package, passing the navigator through and making its override
 * final.
 */
package com.syleto.core.base.viewmodel

import elvenex.Navigator
import base.BaseViewModel2

open class BaseViewModel(
    final override val navigator: Navigator
) : BaseViewModel2(navigator)
