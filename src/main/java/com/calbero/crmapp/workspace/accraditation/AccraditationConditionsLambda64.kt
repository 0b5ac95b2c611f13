package com.calbero.crmapp.workspace.accraditation

/**
 * Always returns null and does no other work.
 */
internal object AccraditationConditionsLambda64 : () -> Void? {
    override fun invoke(): Void? {
        return null
    }
}
