/*
 * Static hook that takes a context and an advert entry. Calling it has no effect.
 */
package com.ixvoro.newzhongchou.utils;

import android.content.Context;

import com.dorredex.common.bean.AdvertEntity;

public class AdClickUtil {

    public static void adclick(Context context, AdvertEntity data) {
    }
}
