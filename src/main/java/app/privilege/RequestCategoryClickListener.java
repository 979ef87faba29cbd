/*
 * Click handler that asks the fragment's presenter to request the category data again, whichever
 * view was clicked.
 */
package app.privilege;

import android.view.View;

import com.jr.android.ui.privilege.PriviegeCenterFragment;

public final class RequestCategoryClickListener implements View.OnClickListener {
    public final PriviegeCenterFragment fragment;
    public RequestCategoryClickListener(PriviegeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.presenter.requestCategory();
    }
}
