/*
 * Declares the abstract reactive source that takes a TestContentAnswerRequest key and yields
 * TestContentQuestionData.
 */
package ru.draroza.data.sources.testContent.answer

import ru.draroza.data.models.testContent.TestContentAnswerRequest
import ru.draroza.data.models.testContent.TestContentQuestionData
import ru.draroza.data.network.core.ReactiveSource

abstract class TestContentAnswerSource : ReactiveSource<
        TestContentQuestionData,
        TestContentAnswerRequest
        >()
