package ru.draroza.data.providers.AppErrorDispatcher

// Placeholder seed value for the relay; filtered out before reaching subscribers.
internal object NotInit : Throwable()
