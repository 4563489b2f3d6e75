/*
 * Names the places the rating screen can navigate to; RatingHistory and ProfilePublic carry an Int
 * identifying what to open.
 */
package ru.draroza.screens.scenes.ratingStories.rating.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class RatingNavigation : NavigationCommand {
    data object Back : RatingNavigation()
    
    data class RatingHistory(val userId : Int) :RatingNavigation()
    data object UsersRating : RatingNavigation()
    data object Promotions : RatingNavigation()
    
    data class ProfilePublic(val id : Int) :RatingNavigation()
}
