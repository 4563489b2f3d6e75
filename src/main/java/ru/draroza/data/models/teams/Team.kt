/*
 * Gson model of a team as the server returns it, with snake_case keys mapped by SerializedName and
 * nested user, location, chat, cover and constituency objects. Most fields are nullable so that a
 * payload which omits them still parses.
 */
package ru.draroza.data.models.teams

import com.google.gson.annotations.SerializedName
import ru.draroza.data.models.constituency.Constituency
import ru.draroza.data.models.events.Meta
import ru.draroza.data.models.media.ImageData
import ru.draroza.data.models.project.ProjectType
import ru.draroza.data.models.user.Location
import ru.draroza.data.models.user.User

/**
 * id, coverId and ownerId are non-nullable Int, so an absent key leaves 0.
 */
data class Team(
    val id: Int,
    val title: String?,
    val description: String?,
    val status: ProjectType?,
    val rules: String?,
    val location: Location?,
    val owner: User?,
    val meta: Meta?,
    val cover: ImageData?,
    val constituency: Constituency?,
    val chat: TeamChat?,
    @SerializedName("min_rate") val minRate: Int?,
    @SerializedName("cover_id") val coverId: Int,
    @SerializedName("owner_id") val ownerId: Int,
    @SerializedName("is_owner") val isOwner: Boolean?,
    @SerializedName("is_member") val isMember: Boolean?,
    @SerializedName("by_region") val byRegion: Boolean?
)
