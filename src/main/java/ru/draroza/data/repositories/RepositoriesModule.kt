/*
 * Collects the eight repository factories into one Koin module. Each is registered as a factory
 * definition, so every injection of a repository builds a new instance through its factory class.
 * Dependencies are resolved only when a repository is requested, so the registration order here
 * does not matter; the sources need only be present in the scope by then.
 */
package ru.draroza.data.repositories

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.draroza.data.repositories.chats.ChatsRepositoryImpl
import ru.draroza.data.repositories.events.EventsRepositoryImpl
import ru.draroza.data.repositories.media.MediaRepositoryImpl
import ru.draroza.data.repositories.notifications.NotificationsRepositoryImpl
import ru.draroza.data.repositories.push.PushRepositoryImpl
import ru.draroza.data.repositories.social.SocialRepositoryImpl
import ru.draroza.data.repositories.teams.TeamsRepositoryImpl
import ru.draroza.data.repositories.vpsh.VpshRepositoryImpl

object RepositoriesModule {
    /**
     * Each definition is keyed by the implementation class named in its type argument, so it is
     * requested by that Impl type.
     */
    val module: Module = module {
        factory<NotificationsRepositoryImpl>(definition = NotificationsRepositoryFactory())
        factory<SocialRepositoryImpl>(definition = SocialRepositoryFactory())
        factory<EventsRepositoryImpl>(definition = EventsRepositoryFactory())
        factory<ChatsRepositoryImpl>(definition = ChatsRepositoryFactory())
        factory<TeamsRepositoryImpl>(definition = TeamsRepositoryFactory())
        factory<MediaRepositoryImpl>(definition = MediaRepositoryFactory())
        factory<VpshRepositoryImpl>(definition = VpshRepositoryFactory())
        factory<PushRepositoryImpl>(definition = PushRepositoryFactory())
    }
}
