/*
 * Declares one callback that passes a type, a position and a text.
 */
package com.dorredex.common.interfaces;

public interface OnNoticeListener {
    void setNoticeListener(int type, int position, String content);
}
