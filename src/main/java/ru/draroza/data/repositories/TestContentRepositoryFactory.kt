/*
 * Builds a TestContentRepositoryImpl from the create, answer and finish sources for test content
 * plus the SchedulersProvider, each obtained from the Koin Scope. Invoke does nothing else: it
 * neither caches nor checks anything, so every call yields a separate repository.
 */
package ru.draroza.data.repositories

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.testContent.TestContentRepositoryImpl
import ru.draroza.data.sources.testContent.answer.TestContentAnswerSource
import ru.draroza.data.sources.testContent.create.TestContentCreateSource
import ru.draroza.data.sources.testContent.finish.TestContentFinishSource
import ru.draroza.mvi.SchedulersProvider

class TestContentRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Any source missing from the scope makes Koin throw at its get(), before the constructor
        // runs.
        val testContentCreateSource: TestContentCreateSource = scope.get()
        val testContentAnswerSource: TestContentAnswerSource = scope.get()
        val testContentFinishSource: TestContentFinishSource = scope.get()
        val schedulersProvider: SchedulersProvider = scope.get()
        return TestContentRepositoryImpl(
            testContentCreateSource,
            testContentAnswerSource,
            testContentFinishSource,
            schedulersProvider
        )
    }
}
