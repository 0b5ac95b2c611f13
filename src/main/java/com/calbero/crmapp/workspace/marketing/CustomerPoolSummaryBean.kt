/*
 * Holds four mutable customer counts, each defaulting to zero.
 */
package com.calbero.crmapp.workspace.marketing

data class CustomerPoolSummaryBean(
        var qzkhCount: Int = 0,
        var ggkhCount: Int = 0,
        var dfpkhCount: Int = 0,
        var tdkhCount: Int = 0
) {
}
