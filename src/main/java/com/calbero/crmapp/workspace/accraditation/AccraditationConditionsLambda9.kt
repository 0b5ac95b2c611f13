/*
 * Always returns null, so condition 1's phone number shows as stored or "--".
 */
package com.calbero.crmapp.workspace.accraditation

internal object AccraditationConditionsLambda9 : () -> String? {
    override fun invoke(): String? {
        return null
    }
}
