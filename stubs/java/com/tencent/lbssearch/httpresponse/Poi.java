// Stand-in for the Tencent search SDK: a place near the point asked.
package com.tencent.lbssearch.httpresponse;

public class Poi {
    public String title;
    public String address;
    public float _distance;
}
