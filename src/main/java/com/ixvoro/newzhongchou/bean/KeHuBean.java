/*
 * Carries four counts as strings: this month's and last month's totals, and today's and
 * yesterday's new entries, per the field notes. The counts stay text, so callers must parse them
 * before doing arithmetic, and each may be null until set.
 */
package com.ixvoro.newzhongchou.bean;

public class KeHuBean {

    /**
     * Kept as a String, so text such as "12" passes through unparsed.
     */
    private String now_moon_introduc;/*创立首页, 本月发展人数*/
    private String yest_moon_introduc;/*创立首页, 上月发展人数*/
    private String now_day_introduc;/*代理首页信息, 今日新增*/
    private String yest_day_introduc;/*代理首页信息, 昨日新增*/

    public String getNow_moon_introduc() {
        return now_moon_introduc;
    }

    public void setNow_moon_introduc(String now_moon_introduc) {
        this.now_moon_introduc = now_moon_introduc;
    }

    public String getYest_moon_introduc() {
        return yest_moon_introduc;
    }

    public void setYest_moon_introduc(String yest_moon_introduc) {
        this.yest_moon_introduc = yest_moon_introduc;
    }

    public String getNow_day_introduc() {
        return now_day_introduc;
    }

    public void setNow_day_introduc(String now_day_introduc) {
        this.now_day_introduc = now_day_introduc;
    }

    public String getYest_day_introduc() {
        return yest_day_introduc;
    }

    public void setYest_day_introduc(String yest_day_introduc) {
        this.yest_day_introduc = yest_day_introduc;
    }
}
