package com.jr.android.newModel;

import java.util.List;

/** The recharge screen's products: by category, or a flat price list when there are no categories. */
public class ProductCateList {
    public List<CateProductData> cate_product_list;
    public List<ProductData> product_list;

    public List<CateProductData> getCate_product_list() {
        return cate_product_list;
    }

    public List<ProductData> getProduct_list() {
        return product_list;
    }
}
