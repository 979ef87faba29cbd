package org.quick.core.widgets.lazyvp

/** Pages of a pager that are created only when shown. */
class LazyFragmentPagerAdapter {
    /** Marks a page fragment that loads lazily. */
    interface Laziable
}
