/*
 * Request body for a goods query: type, two category ids, shop, keyword, paging, and sort type and
 * rule.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

public class GoodBean {

    @SerializedName("type")
    public int type;
    @SerializedName("scate_id")
    public int scateId;
    @SerializedName("mcate_id")
    public int mcateId;
    @SerializedName("shop_id")
    public int shopId;
    @SerializedName("keyword")
    public String keyword;
    /**
     * Unset ints are sent as 0, not omitted, since primitives are never null.
     */
    @SerializedName("page_num")
    public int pageNum;
    @SerializedName("page_size")
    public int pageSize;
    @SerializedName("sort_type")
    public int sortType;
    @SerializedName("sort_rule")
    public int sortRule;
}
