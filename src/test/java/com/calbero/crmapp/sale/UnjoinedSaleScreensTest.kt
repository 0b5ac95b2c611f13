/*
 * Builds each of four screens with Robolectric, runs it through setup and checks that it stayed
 * open and that its list's adapter holds at least one row. The detail screen gets a "gsId" extra,
 * and both customer screens are checked through the same list id, rv_renewal_customer.
 */
package com.calbero.crmapp.sale

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import com.calbero.crmapp.R
import com.calbero.crmapp.customer.RenewalCustomerActivity
import com.calbero.crmapp.customer.RenewedCustomerActivity
import com.calbero.crmapp.sale.salesdetail.SalesDetailActivity
import com.calbero.crmapp.sale.salestotal.SalesTotalActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The screens nothing starts yet open and fill their lists (their presenters still give fixed rows). */
@RunWith(RobolectricTestRunner::class)
class UnjoinedSaleScreensTest {

    /**
     * The default intent carries no extras. setup() runs the activity through its start-up
     * lifecycle, so a screen that finishes itself, or leaves its list's adapter null or empty,
     * fails here.
     */
    private fun <T : Activity> opens(type: Class<T>, listId: Int, intent: Intent = Intent()) {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<RecyclerView>(listId).adapter!!.itemCount > 0)
    }

    @Test
    fun theyOpen() {
        opens(SalesTotalActivity::class.java, R.id.rv_sales_total)
        opens(SalesDetailActivity::class.java, R.id.rv_sales_detail, Intent().putExtra("gsId", "G2"))
        opens(RenewalCustomerActivity::class.java, R.id.rv_renewal_customer)
        opens(RenewedCustomerActivity::class.java, R.id.rv_renewal_customer)
    }
}
