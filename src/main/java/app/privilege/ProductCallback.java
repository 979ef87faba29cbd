/*
 * Fills the recharge screen's category and price cards from the product response. It uses either a
 * categorised layout or a flat product list and marks the first entry as selected. It then gives
 * the price list to its adapter and asks the activity to refresh its selection and views.
 */
package app.privilege;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.jr.android.ResId;

import com.jr.android.newModel.ProductCateList;
import com.jr.android.newModel.ProductData;
import com.jr.android.ui.privilege.PrivilegeRechargeActivity;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import lib.common.core.callback.RequestCallback;

public final class ProductCallback extends RequestCallback<ProductCateList> {
    public final PrivilegeRechargeActivity activity;
    public ProductCallback(PrivilegeRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void suc(ProductCateList value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        CardView container;
        // With categories, both cards are shown, the first category is selected, and its children
        // become the price list. An empty category list is handled as no categories.
        if (value.getCate_product_list() != null && !value.getCate_product_list().isEmpty()) {
            container = activity.findViewById(ResId.cateContainer);
            Intrinsics.checkExpressionValueIsNotNull(container, "cateContainer");
            container.setVisibility(View.VISIBLE);
            container = activity.findViewById(ResId.priceContainer);
            Intrinsics.checkExpressionValueIsNotNull(container, "priceContainer");
            container.setVisibility(View.VISIBLE);
            activity.setCateList(value.getCate_product_list());
            // Selection is kept in two places, the hasSelect flag on the item and the activity's
            // selected-category field, and both refer to index 0 here.
            activity.getCateList().get(0).setHasSelect(true);
            activity.setSelectCateData(activity.getCateList().get(0));
            activity.getCateAdapter().replaceData(activity.getCateList());
            // A first category without children gives an empty price list and no selected price.
            List<ProductData> child = activity.getCateList().get(0).getChild();
            activity.setPriceList(child != null ? child : Collections.<ProductData>emptyList());
            // Example: with three children, item 0 of the three is selected. An empty list leaves
            // selectPriceData null, so the null check below skips setting the flag.
            activity.setSelectPriceData(activity.getPriceList().isEmpty() ? null : activity.getPriceList().get(0));
            ProductData selectPriceData = activity.getSelectPriceData();
            if (selectPriceData != null) {
                selectPriceData.setHasSelect(true);
            }
        } else {
            container = activity.findViewById(ResId.cateContainer);
            Intrinsics.checkExpressionValueIsNotNull(container, "cateContainer");
            container.setVisibility(View.GONE);
            container = activity.findViewById(ResId.priceContainer);
            Intrinsics.checkExpressionValueIsNotNull(container, "priceContainer");
            container.setVisibility(View.VISIBLE);
            // In the flat case the product list may be null, and the check below treats null the
            // same as an empty list.
            activity.setPriceList(value.getProduct_list());
            Collection priceList = activity.getPriceList();
            boolean isEmpty;
            if (priceList != null && !priceList.isEmpty()) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            // With no products the method returns here. The price adapter keeps its previous data,
            // and neither refreshSelection nor refreshViews runs, even though the price card was
            // already made visible.
            if (isEmpty) {
                return;
            }

            activity.setSelectPriceData(activity.getPriceList().get(0));
            ProductData selectPriceData = activity.getSelectPriceData();
            if (selectPriceData != null) {
                selectPriceData.setHasSelect(true);
            }
        }

        // This is reached from the category branch even when the price list is empty, but from the
        // flat branch only when products exist.
        activity.getPriceAdapter().replaceData(activity.getPriceList());
        activity.refreshSelection();
        activity.refreshViews();
    }
}
