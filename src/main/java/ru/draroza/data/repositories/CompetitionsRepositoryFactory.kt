/*
 * Assembles a CompetitionsRepositoryImpl from seven competition data sources and the
 * SchedulersProvider, all resolved from the Koin Scope passed to invoke. Each call resolves the
 * sources again and returns a new repository object. The result is typed Any, so the code that
 * registers this factory decides which type it is bound under.
 */
package ru.draroza.data.repositories

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.competitons.CompetitionsRepositoryImpl
import ru.draroza.data.sources.competitions.active.CompetitionsSource
import ru.draroza.data.sources.competitions.challengeSend.CompetitionChallengeSendSource
import ru.draroza.data.sources.competitions.myRequests.CompetitionMyRequestsSource
import ru.draroza.data.sources.competitions.requestAccept.CompetitionRequestAcceptSource
import ru.draroza.data.sources.competitions.requestReject.CompetitionRequestRejectSource
import ru.draroza.data.sources.competitions.requests.CompetitionRequestsSource
import ru.draroza.data.sources.competitions.status.CompetitionStatusSource
import ru.draroza.mvi.SchedulersProvider

class CompetitionsRepositoryFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The sources are fetched one by one; if any has no definition in the scope, Koin throws
        // and no repository is built.
        val competitionChallengeSendSource: CompetitionChallengeSendSource = scope.get()
        val competitionRequestAcceptSource: CompetitionRequestAcceptSource = scope.get()
        val competitionRequestRejectSource: CompetitionRequestRejectSource = scope.get()
        val competitionMyRequestsSource: CompetitionMyRequestsSource = scope.get()
        val competitionRequestsSource: CompetitionRequestsSource = scope.get()
        val competitionStatusSource: CompetitionStatusSource = scope.get()
        val competitionsSource: CompetitionsSource = scope.get()
        val schedulersProvider: SchedulersProvider = scope.get()
        // Arguments go in by position, in the same order as the locals above, and that order must
        // match the constructor's parameter order.
        return CompetitionsRepositoryImpl(
            competitionChallengeSendSource,
            competitionRequestAcceptSource,
            competitionRequestRejectSource,
            competitionMyRequestsSource,
            competitionRequestsSource,
            competitionStatusSource,
            competitionsSource,
            schedulersProvider
        )
    }
}
