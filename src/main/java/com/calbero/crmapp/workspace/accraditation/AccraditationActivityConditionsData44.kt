/*
 * Singleton function object whose invoke always returns null, whatever the context.
 */
package com.calbero.crmapp.workspace.accraditation

object AccraditationActivityConditionsData44 : (() -> String?) { override fun invoke(): String? = null }
