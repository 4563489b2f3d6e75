/*
 * Converts between the screen state and its parcelable: restoring always gives a default state,
 * and saving drops active and token.
 */
@file:JvmName("SocialLoginStateParcelableKt")

package ru.draroza.screens.scenes.socialLogin.ui

import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginState

fun SocialLoginStateParcelable.toState(): SocialLoginState {
    return SocialLoginState()
}

fun SocialLoginState.toParcelable(): SocialLoginStateParcelable {
    return SocialLoginStateParcelable
}
