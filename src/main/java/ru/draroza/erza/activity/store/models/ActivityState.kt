package ru.draroza.erza.activity.store.models

/**
 * Lifecycle phase of MainActivity, held in MainState and supplied to the store by
 * OnActivityResume.
 */
enum class ActivityState {
    /**
     * Состояние в момент создания MainActivity
     */
    NEW,

    /**
     * Состояние, при котором MainActivity ушла в фон и может ждать событий
     */
    PAUSE,

    /**
     * Состояние сразу после того как MainActivity восстановилась
     */
    RESTORED,

    /**
     * Если при открытии активити по каким-то причинам, она должна уйти в backstack
     * и вместо нее открыться уже запущенная активити с единственным экземпляром
     */
    RUNNING_INSTANCE
}
