/*
 * Adapter base that diffs lists in the background using the given item callback. It adds a submit
 * that runs a callback once the list is committed, indexed item lookup and += for registering
 * delegates.
 */
package ru.draroza.screens.base.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

abstract class BaseDelegationAdapter<I : Any>(itemCallback: BaseItemCallback<I>) : AsyncListDifferDelegationAdapter<I>(itemCallback) {

    fun submitList(list: List<I>, runnable: Runnable) {
        differ.submitList(list, runnable)
    }

    protected fun item(position: Int): I = items[position]

    protected operator fun <T> AdapterDelegatesManager<T>.plusAssign(delegate: AdapterDelegate<T>) {
        addDelegate(delegate)
    }
}
