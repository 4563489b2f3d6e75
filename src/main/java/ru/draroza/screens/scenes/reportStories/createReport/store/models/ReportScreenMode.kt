/*
 * Tells whether the report screen edits an existing report or creates a new one.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.models

enum class ReportScreenMode { EDIT, CREATE }
