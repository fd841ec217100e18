// Stand-in for the Tencent search SDK: a reverse geocoding result, with the fields of the Tencent web service.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;

import java.util.List;

public class Geo2AddressResultObject extends BaseObject {

    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public AdInfo ad_info;
        public AddressComponent address_component;
        public AddressReference address_reference;
        public int poi_count;
        public List<Poi> pois;
    }

    public static class AdInfo {
        public String city;
    }

    public static class AddressComponent {
        public String city;
        public String district;
        public String street_number;
    }

    public static class AddressReference {
        public Area landmark_l2;
    }

    public static class Area {
        public String title;
    }
}
