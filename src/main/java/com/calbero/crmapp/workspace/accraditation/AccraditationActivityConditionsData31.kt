/*
 * Supplies no value: invoke always returns null, typed as Nothing?.
 */
package com.calbero.crmapp.workspace.accraditation

internal object AccraditationActivityConditionsData31 : Function0<Nothing?> {
    override fun invoke(): Nothing? {
        return null
    }
}
