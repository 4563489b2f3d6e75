/*
 * Declares a reactive source that checks a CheckSocialLinkRequest and yields a VerifiedSocialPost.
 */
package ru.draroza.data.sources.reports.checkLink

import ru.draroza.data.models.report.CheckSocialLinkRequest
import ru.draroza.data.models.social.VerifiedSocialPost
import ru.draroza.data.network.core.ReactiveSource

abstract class CheckLinkSource : ReactiveSource<VerifiedSocialPost, CheckSocialLinkRequest>()
