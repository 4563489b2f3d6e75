/*
 * Pairs a PushConfirmBody with the mailingId it refers to.
 */
package ru.draroza.data.models.push

data class PushConfirmRequest( val body: PushConfirmBody, val mailingId: String )
