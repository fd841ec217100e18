package com.ixvoro.newzhongchou.bean;

public class RenGouVerifyBean {
    /**
     * status is kept as text and top_msg is the accompanying message. Both are null until set.
     */
    private String status;
    private String top_msg;

    public String getTop_msg() {
        return top_msg;
    }

    public void setTop_msg(String top_msg) {
        this.top_msg = top_msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
