/*
 * Holds the category list and the state list used to filter subscriptions.
 */
package com.ixvoro.newzhongchou.bean;

import java.util.List;

/**
 * 认购分类和状态
 */
public class CateListBean {
    private List<CateListsBean> cateList;
    private List<StateListBean> stateList;

    public List<CateListsBean> getCateList() {
        return cateList;
    }

    public List<StateListBean> getStateList() {
        return stateList;
    }

    /**
     * One category: id, display name and is_plant flag.
     */
    public static class CateListsBean {
        private String id;
        private String name;
        private String is_plant;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIs_plant() {
            return is_plant;
        }
    }

    /**
     * One state value paired with its display name.
     */
    public static class StateListBean {
        private String state;
        private String name;

        public String getState() {
            return state;
        }

        public String getName() {
            return name;
        }
    }
}
