/*
 * Pairs a pair id with the answer given for it.
 */
package ru.draroza.data.models.testContent

data class TestContentAnswerRequest(
    val pairId: Int,
    val answer: TestAnswer
)
