/*
 * Declares the Koin dependency-injection module that maps each of 21 repository interfaces to its
 * implementation class, so other code can request a repository by its interface type. The module
 * only holds definitions. Nothing is built until the module is loaded into a started Koin
 * application, and each instance is then created lazily the first time its type is resolved. The
 * constructor arguments of every implementation are also resolved from the container, so they must
 * be declared in some module loaded alongside this one.
 */
package ru.draroza.data.repositories

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.draroza.data.repositories.activity.ActivityRepository
import ru.draroza.data.repositories.activity.ActivityRepositoryImpl
import ru.draroza.data.repositories.chats.ChatsRepository
import ru.draroza.data.repositories.chats.ChatsRepositoryImpl
import ru.draroza.data.repositories.competitons.CompetitionsRepository
import ru.draroza.data.repositories.competitons.CompetitionsRepositoryImpl
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.data.repositories.events.EventsRepositoryImpl
import ru.draroza.data.repositories.friends.FriendsRepository
import ru.draroza.data.repositories.friends.FriendsRepositoryImpl
import ru.draroza.data.repositories.media.MediaRepository
import ru.draroza.data.repositories.media.MediaRepositoryImpl
import ru.draroza.data.repositories.notifications.NotificationsRepository
import ru.draroza.data.repositories.notifications.NotificationsRepositoryImpl
import ru.draroza.data.repositories.open.OpenRepository
import ru.draroza.data.repositories.open.OpenRepositoryImpl
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.data.repositories.profile.ProfileRepositoryImpl
import ru.draroza.data.repositories.push.PushRepository
import ru.draroza.data.repositories.push.PushRepositoryImpl
import ru.draroza.data.repositories.rating.RatingsRepository
import ru.draroza.data.repositories.rating.RatingsRepositoryImpl
import ru.draroza.data.repositories.referrals.ReferralsRepository
import ru.draroza.data.repositories.referrals.ReferralsRepositoryImpl
import ru.draroza.data.repositories.reports.ReportsRepository
import ru.draroza.data.repositories.reports.ReportsRepositoryImpl
import ru.draroza.data.repositories.search.SearchRepository
import ru.draroza.data.repositories.search.SearchRepositoryImpl
import ru.draroza.data.repositories.settings.SettingsRepository
import ru.draroza.data.repositories.settings.SettingsRepositoryImpl
import ru.draroza.data.repositories.social.SocialRepository
import ru.draroza.data.repositories.social.SocialRepositoryImpl
import ru.draroza.data.repositories.stories.StoriesRepository
import ru.draroza.data.repositories.stories.StoriesRepositoryImpl
import ru.draroza.data.repositories.teams.TeamsRepository
import ru.draroza.data.repositories.teams.TeamsRepositoryImpl
import ru.draroza.data.repositories.testContent.TestContentRepository
import ru.draroza.data.repositories.testContent.TestContentRepositoryImpl
import ru.draroza.data.repositories.vk.VkRepository
import ru.draroza.data.repositories.vk.VkRepositoryImpl
import ru.draroza.data.repositories.vpsh.VpshRepository
import ru.draroza.data.repositories.vpsh.VpshRepositoryImpl

/**
 * Holds the definitions in a single object property so startup code can pass
 * RepositoriesModule.module to Koin once.
 */
object RepositoriesModule {

    // Settings, profile and search are singletons; every other repository is created per request
    val module = module {
        // singleOf keeps one instance for the life of the Koin container, so any state inside
        // SettingsRepositoryImpl is seen by every consumer. bind registers it under the
        // SettingsRepository interface, so injecting the interface, not only the concrete class,
        // resolves this instance.
        singleOf(::SettingsRepositoryImpl) bind SettingsRepository::class

        // Because this is a singleton, any factory-created repository that takes ProfileRepository
        // as a constructor argument receives the same shared instance, not a new one.
        singleOf(::ProfileRepositoryImpl) bind ProfileRepository::class

        singleOf(::SearchRepositoryImpl) bind SearchRepository::class

        // factoryOf builds a new instance on every resolution, so two consumers injecting
        // NotificationsRepository get separate objects and nothing stored in one is visible to the
        // other. Changing it to singleOf would make that state shared.
        factoryOf(::NotificationsRepositoryImpl) bind NotificationsRepository::class

        factoryOf(::CompetitionsRepositoryImpl) bind CompetitionsRepository::class

        factoryOf(::TestContentRepositoryImpl) bind TestContentRepository::class

        factoryOf(::ReferralsRepositoryImpl) bind ReferralsRepository::class

        factoryOf(::ActivityRepositoryImpl) bind ActivityRepository::class

        factoryOf(::RatingsRepositoryImpl) bind RatingsRepository::class

        factoryOf(::StoriesRepositoryImpl) bind StoriesRepository::class

        factoryOf(::FriendsRepositoryImpl) bind FriendsRepository::class

        factoryOf(::ReportsRepositoryImpl) bind ReportsRepository::class

        factoryOf(::SocialRepositoryImpl) bind SocialRepository::class

        factoryOf(::EventsRepositoryImpl) bind EventsRepository::class

        factoryOf(::ChatsRepositoryImpl) bind ChatsRepository::class

        factoryOf(::TeamsRepositoryImpl) bind TeamsRepository::class

        factoryOf(::MediaRepositoryImpl) bind MediaRepository::class

        factoryOf(::VpshRepositoryImpl) bind VpshRepository::class

        factoryOf(::PushRepositoryImpl) bind PushRepository::class

        factoryOf(::OpenRepositoryImpl) bind OpenRepository::class

        // A second definition for any interface bound here, in this or another loaded module,
        // would either override this binding or be rejected, depending on Koin's override setting.
        factoryOf(::VkRepositoryImpl) bind VkRepository::class
    }
}
