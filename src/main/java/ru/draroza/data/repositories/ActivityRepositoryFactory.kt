/*
 * Builds an ActivityRepositoryImpl for Koin: invoke takes the four activity data sources and the
 * SchedulersProvider from the given Scope and hands them to the constructor, in the
 * Function2<Scope, ParametersHolder, Any> shape of a Koin definition.
 */
package ru.draroza.data.repositories

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.activity.ActivityRepositoryImpl
import ru.draroza.data.sources.activity.activityLimit.ActivityLimitSource
import ru.draroza.data.sources.activity.activityLimitSet.ActivityLimitSetSource
import ru.draroza.data.sources.activity.myActivity.MyActivitySource
import ru.draroza.data.sources.activity.userActivity.UserActivitySource
import ru.draroza.mvi.SchedulersProvider

class ActivityRepositoryFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each scope.get() resolves by the local's declared type; Koin throws if the scope has no
        // definition for that type.
        val myActivitySource: MyActivitySource = scope.get()
        val userActivitySource: UserActivitySource = scope.get()
        val activityLimitSource: ActivityLimitSource = scope.get()
        val activityLimitSetSource: ActivityLimitSetSource = scope.get()
        val schedulersProvider: SchedulersProvider = scope.get()
        return ActivityRepositoryImpl(
            myActivitySource,
            userActivitySource,
            activityLimitSource,
            activityLimitSetSource,
            schedulersProvider
        )
    }
}
