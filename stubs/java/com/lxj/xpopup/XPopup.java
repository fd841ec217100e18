// Stand-in for XPopup: Builder.asConfirm(title, content, listener) is an AlertDialog with 取消 / 确定.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns an AlertDialog here, where XPopup returns a ConfirmPopupView; both appear only
         * on show().
         */
        public AlertDialog asConfirm(CharSequence title, CharSequence content, final OnConfirmListener confirmListener) {
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (confirmListener != null) {
                                confirmListener.onConfirm();
                            }
                        }
                    })
                    .create();
        }
    }
}
