/*
 * Base activity that pairs a BottomNavigationBar with a fragment container. Subclasses supply the
 * items and react in onNavigation. onCreateOk builds the items, lays them out in the bar and
 * registers this activity as the listener. Because the bar highlights item 0 without notifying the
 * listener, subclasses show their first content themselves.
 */
package com.calbero.crmapp.ui

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

import com.calbero.crmapp.R
import com.calbero.crmapp.ui.widget.BottomNavigationBar

abstract class NavigationActivity : BaseActivity(), BottomNavigationBar.OnBarItemCheckedListener {
    private lateinit var mItems: MutableList<BottomNavigationBar.Item>
    var navigationBar: BottomNavigationBar? = null
    var navigationIndex = 0

    override fun getContentViewResId(): Int {
        return R.layout.activity_navigation
    }

    override fun onCreateOk(savedInstanceState: Bundle?) {
        //设置底部导航 items
        mItems = createBottomBarItems()
        navigationBar = findViewById<View>(R.id.bottom_nav_bar) as BottomNavigationBar
        navigationBar?.setupBottomBar(mItems)
        navigationBar?.onBarItemCheckedListener = this

    }

    protected abstract fun createBottomBarItems(): MutableList<BottomNavigationBar.Item>

    protected abstract fun onNavigation(item: BottomNavigationBar.Item, position: Int)

    protected fun addFragment(fragment: Fragment) {
        // All four transaction helpers use commitAllowingStateLoss, so they do not throw after
        // state is saved, but the change can be lost if the activity is later restored.
        supportFragmentManager.beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss()
    }

    protected fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }

    protected fun hideFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
    }

    protected fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
    }

    protected fun setBottomBarItemBadge(position: Int, count: Int) {
        navigationBar?.setItemBadge(position, count)
    }

    /**
     * onNavigation runs before navigationIndex changes, so inside it navigationIndex still holds
     * the previous position; e.g. moving from 0 to 2 shows 0 during the callback and 2 afterwards.
     */
    override fun onBarItemChecked(navBar: BottomNavigationBar?, position: Int) {
        onNavigation(mItems[position], position)
        navigationIndex = position
        mItems[position]
    }

    fun switchTo(position: Int) {
        // This goes straight to onBarItemChecked rather than through the bar's checkItem, so the
        // bar's highlighted item and its repeat-tap check are untouched.
        onBarItemChecked(navigationBar, position)
    }
}
