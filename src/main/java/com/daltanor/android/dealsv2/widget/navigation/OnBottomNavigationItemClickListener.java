package com.daltanor.android.dealsv2.widget.navigation;

/**
 * Receives the position of the clicked bottom navigation item as an int.
 */
public interface OnBottomNavigationItemClickListener {
    /**
     * The navigation item click listener.
     *
     * @param position The position.
     */
    void onNavigationItemClick(int position);
}
