/*
 * A push is passed on as three strings through one stream.
 */
package ru.draroza.data.receivers.push

import io.reactivex.Observable

interface PushReceiver {

    var pushTrigger: Observable<Triple<String, String, String>>
    fun onReceivePush(triple: Triple<String, String, String>)

}
