// Stand-in for XUpdate OnUpdateFailureListener: told of every UpdateError.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
