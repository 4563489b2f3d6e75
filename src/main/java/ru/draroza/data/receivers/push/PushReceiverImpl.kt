/*
 * onReceivePush forwards each triple through a PublishSubject to current pushTrigger subscribers,
 * and pushes that arrive with no subscriber are dropped.
 */
package ru.draroza.data.receivers.push

import io.reactivex.Observable
import io.reactivex.rxkotlin.cast
import io.reactivex.subjects.PublishSubject

class PushReceiverImpl : PushReceiver {

    private val updatedSubject = PublishSubject.create<Triple<String, String, String>>()
    /**
     * The cast wraps the subject, so subscribers cannot emit into it.
     */
    override var pushTrigger: Observable<Triple<String, String, String>> =
        updatedSubject.cast<Triple<String, String, String>>()

    override fun onReceivePush(triple: Triple<String, String, String>) = updatedSubject.onNext(triple)
}
