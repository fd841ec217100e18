// Stand-in for the Tencent search SDK: a keyword (place suggestion) request within a region.
package com.tencent.lbssearch.object.param;

public class SuggestionParam {

    public String keyword;
    public String region;

    public SuggestionParam(String keyword, String region) {
        this.keyword = keyword;
        this.region = region;
    }
}
