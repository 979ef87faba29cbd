package lib.core.base.model;

/** What the goods details screen needs to find a goods: its site and id. */
public class GoodsDetailParam {
    private String site;
    private String goodsId;

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
