/*
 * Shows the user's invite image and invite code, which it fetches from /api/member/qrCode when the
 * screen loads. Tapping the code copies it to the clipboard. Tapping xiazai takes a snapshot of
 * the whole viewLinearLayout and saves it to the public Pictures folder. For a save, createBitmap
 * first fills the drawingCache field; saveImage then writes that bitmap as a JPEG and broadcasts a
 * media-scan request for the new file so the gallery can list it.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.QrBean;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.AllUtils;
import com.dorredex.common.utils.GlideUtil;
import com.dorredex.common.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class TuiGuang extends BaseActivity {
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.viewLinearLayout)
    RelativeLayout viewLinearLayout;
    /**
     * Snapshot of viewLinearLayout made by createBitmap and read by saveImage; it is replaced on
     * every xiazai tap.
     */
    private Bitmap drawingCache;
    /**
     * Address of the invite image from the most recent successful qrCode response.
     */
    private String imgurl;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuiguang;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
    }
    @Override
    protected void initData() {
        // Sends no parameters. The loading dialog stays up while the request runs.
        HttpClient.getInstance().posts("/api/member/qrCode", null, new TradeHttpCallback<JsonBean<QrBean>>() {
            @Override
            public void onSuccess(JsonBean<QrBean> data) {
                // data.getData() must be non-null here, because both the image and the code are
                // read from it.
                GlideUtil.showImg(TuiGuang.this,data.getData().getImg(),img);
                // The label shows a fixed prefix followed by the code, so the TextView's text is
                // more than the bare code.
                code.setText("我的邀请码："+data.getData().getCode());
                imgurl=data.getData().getImg();
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }
    @OnClick({R.id.xiazai,  R.id.code})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.xiazai:
                // Must run before saveImage, which reads the drawingCache field this call fills.
                createBitmap(viewLinearLayout);

                // Uses drawingCache, which createBitmap has just filled.
                saveImage(drawingCache);




                break;
        case R.id.code:
            // Copies the TextView's full text, so the clipboard gets the prefix as well as the
            // code, e.g. "我的邀请码：" followed by the code.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", code.getText().toString());
            clipboard.setPrimaryClip(clip);
            ToastUtil.show("复制成功");
            break;
        }
    }

    /**
     * 生成bitmap
     * @param view 需要生成的布局
     */
    private void createBitmap(View view) {
        // The drawing cache is switched on just long enough to read it. The copy is taken with
        // Bitmap.createBitmap before the cache is turned off again.
        view.setDrawingCacheEnabled(true);
        drawingCache = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
    }

    /**
     * Writes to Pictures/test/ under the name "JPEG_down" + AllUtils.getTime() + ".jpg". Two saves
     * that get the same getTime() value share one file name.
     */
    private void saveImage(final Bitmap bitmap) {
        // 生成路径
        String dirName ="";
        String fileName="";
        // 文件名称。使用当前时间戳
            dirName = "test";
            fileName = "JPEG";
        fileName += "_"+"down"+ AllUtils.getTime()+".jpg";
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);
        // 判断文件夹是否存在
        boolean ff=true;
        // mkdirs runs only when the folder is missing. If it fails, ff becomes false and the save
        // stops without a toast.
        if (!path.exists()){
            ff= path.mkdirs();
        }
        if(!ff)return;
        // 在文件夹中生成图片文件
         File file = new File(path, fileName);
        // The absolute path is what galleryAddPic turns into the Uri for the scan request.
        String fileFullName = file.getAbsolutePath();
        OutputStream out;
        try {
            out = new FileOutputStream(file);
            // Quality 100 gives the largest JPEG. A failed write is printed and, like a folder that
            // cannot be made, ends the save with no media scan and no toast.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out); // 把位图输出到指定的文件中
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // 最后通知图库更新
        galleryAddPic(fileFullName);
        // Shown only after a successful write and the scan broadcast.
        ToastUtil.show("图片已保存至相册");

    }
    /**
     * Does the same steps as saveImage: same folder, same file-name pattern, JPEG at quality 100,
     * the scan broadcast and the toast.
     */
    private void savePictureToAlbum(final Bitmap bitmap) {
        // 生成路径
        String dirName ="";
        String fileName="";
        // 文件名称。使用当前时间戳
        dirName = "test";
        fileName = "JPEG";
        fileName += "_"+"down"+ AllUtils.getTime()+".jpg";
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);
        // 判断文件夹是否存在
        boolean ff=true;
        if (!path.exists()){
            ff= path.mkdirs();
        }
        if(!ff)return;
        // 在文件夹中生成图片文件
        File file = new File(path, fileName);
        String fileFullName = file.getAbsolutePath();
        OutputStream out;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out); // 把位图输出到指定的文件中
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // 最后通知图库更新
        galleryAddPic(fileFullName);
        ToastUtil.show("图片已保存至相册");

    }
    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri for the saved image, asking the
     * media scanner to add it to the gallery.
     */
    private void galleryAddPic(String filePath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(filePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }
}
