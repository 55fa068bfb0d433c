/*
 * Enumerates three consent actions; GDPRConsent carries one as its nullable consentAction.
 */
package com.ralsadex.ff.component.oversea.model.expose

enum class ActionType {
    ACCEPT_ALL,
    REJECT,
    SAVE_AND_EXIT,
}
