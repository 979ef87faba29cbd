package com.jr.android.ui.adapter;

/** The fine-goods card: goods in a row. */
public class FineGoodsAdapter extends GoodsListAdapter {
}
