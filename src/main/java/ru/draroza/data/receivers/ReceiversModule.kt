/*
 * Registers every receiver implementation in a Koin module as a singleton exposed under its
 * interface. Any component resolving one of those interfaces therefore shares one instance per
 * Koin context, once this module is loaded.
 */
package ru.draroza.data.receivers

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.draroza.data.receivers.competitions.CompetitionsReceiver
import ru.draroza.data.receivers.competitions.CompetitionsReceiverImpl
import ru.draroza.data.receivers.events.EventsReceiver
import ru.draroza.data.receivers.events.EventsReceiverImpl
import ru.draroza.data.receivers.filters.FiltersReceiver
import ru.draroza.data.receivers.filters.FiltersReceiverImpl
import ru.draroza.data.receivers.friends.FriendsReceiver
import ru.draroza.data.receivers.friends.FriendsReceiverImpl
import ru.draroza.data.receivers.messanger.MessengerReceiver
import ru.draroza.data.receivers.messanger.MessengerReceiverImpl
import ru.draroza.data.receivers.profile.ProfileReceiver
import ru.draroza.data.receivers.profile.ProfileReceiverImpl
import ru.draroza.data.receivers.push.PushReceiver
import ru.draroza.data.receivers.push.PushReceiverImpl
import ru.draroza.data.receivers.questions.QuestionsReceiver
import ru.draroza.data.receivers.questions.QuestionsReceiverImpl

object ReceiversModule {

    val module: Module = module {
        // singleOf takes the constructor reference, so Koin resolves each constructor parameter
        // from other loaded definitions. A missing dependency fails when the instance is first
        // requested, not when the module is declared.
        singleOf(::CompetitionsReceiverImpl) bind CompetitionsReceiver::class
        singleOf(::MessengerReceiverImpl) bind MessengerReceiver::class
        singleOf(::QuestionsReceiverImpl) bind QuestionsReceiver::class
        singleOf(::FiltersReceiverImpl) bind FiltersReceiver::class
        singleOf(::FriendsReceiverImpl) bind FriendsReceiver::class
        singleOf(::ProfileReceiverImpl) bind ProfileReceiver::class
        singleOf(::EventsReceiverImpl) bind EventsReceiver::class
        // bind adds the interface as an extra type for the same definition, so the single instance
        // is also resolvable by its concrete Impl class.
        singleOf(::PushReceiverImpl) bind PushReceiver::class
    }
}
