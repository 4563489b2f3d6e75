/*
 * Holds one social post prepared for a report: a verified post, its link and the social type taken
 * from that link. Instances are built from a SocialPost through the companion factory.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.models

import ru.draroza.data.models.social.SocialPost
import ru.draroza.data.models.social.VerifiedSocialPost
import ru.draroza.screens.extensions.getSocialType
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.models.SocialType

data class SocialPostData(
    val id: Int = 0,
    val data: VerifiedSocialPost,
    val socialType: SocialType,
    val link: String
) {
    companion object {
        /**
         * Wraps the source meta in VerifiedSocialPost and derives socialType by calling
         * getSocialType on the link, so the stored type always follows the stored link.
         */
        fun from(data: SocialPost): SocialPostData = SocialPostData(
            id = data.id,
            data = VerifiedSocialPost(data.meta),
            link = data.link,
            socialType = data.link.getSocialType()
        )
    }
}
