/*
 * Declares a Koin module that supplies FileConverter and ErrorMapper through their Impl classes as
 * factories, so each injection gets a new instance bound to its interface.
 */
package ru.draroza.data.utils

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.draroza.data.utils.errorMapper.ErrorMapper
import ru.draroza.data.utils.errorMapper.ErrorMapperImpl
import ru.draroza.data.utils.fileConverter.FileConverter
import ru.draroza.data.utils.fileConverter.FileConverterImpl

object UtilsModule {
    val module = module {
        factoryOf(::FileConverterImpl) {
            bind<FileConverter>()
        }

        factoryOf(::ErrorMapperImpl) {
            bind<ErrorMapper>()
        }
    }
}
