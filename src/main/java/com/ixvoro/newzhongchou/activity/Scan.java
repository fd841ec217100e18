/*
 * Runs a camera QR scanner screen. Once the layout is bound, the capture helper is built over the
 * surface, viewfinder and torch views, then driven by the activity's lifecycle and touch events.
 * Each decoded result reaches onResultCallback. Only when the launching intent set isLocal does a
 * result starting with "http" open the web screen and close this one. The title bar's left action
 * closes the screen, and its right action opens a single-image picker whose chosen picture is
 * decoded as a QR code.
 */
package com.ixvoro.newzhongchou.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.king.zxing.util.CodeUtils;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.widget.TitleBar;
import com.dorredex.common.widget.WeChatPresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;

public class Scan extends BaseActivity implements OnCaptureCallback{

    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.viewfinderView)
    ViewfinderView viewfinderView;
    @BindView(R.id.ivTorch)
    View ivTorch;
    private CaptureHelper mCaptureHelper;

    /**
     * Read from the launching intent in initData and false by default, in which case scanned
     * results are ignored here.
     */
    boolean isLocal=false;

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        // The torch control stays hidden even though the helper still receives it as its torch
        // view.
        ivTorch.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        isLocal=getIntent().getBooleanExtra("isLocal",false);
        // Needs the bound views already set. onCreate starts the helper before any onResume call
        // is forwarded to it.
        mCaptureHelper=new CaptureHelper(this,surfaceView,viewfinderView,ivTorch);
        mCaptureHelper.setOnCaptureCallback(this);
        mCaptureHelper.onCreate();
    }

    @Override
    protected void onTitleListener(View view, int leftOrRight, String actionStr) {
        if (leftOrRight==TitleBar.ACTION_LEFT_BUTTON){
            finish();
        }else if(leftOrRight==TitleBar.ACTION_RIGHT_BUTTON){
            // The picker allows one image with no camera tile and no preview, excludes GIFs, and
            // returns as soon as the image is tapped.
            ImagePicker.withMulti(new WeChatPresenter())//指定图片加载器
                    .setMaxCount(1)//设置选择数量
                    .mimeTypes(MimeType.ofImage())//设置选择类型
                    .filterMimeTypes(MimeType.GIF)//过滤类型
                    .showCamera(false)
                    .setPreview(false)//是否开启预览功能
                    .setSelectMode(0)//设置选择模式
                    .setSinglePickWithAutoComplete(true)//单选模式下，点击直接返回
                    .pick(this,new OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                            Log.i("zmh", CodeUtils.parseQRCode(items.get(0).getPath())+"--");
                        }
                    });
        }
    }

    @Override
    public boolean onResultCallback(String result) {
        if(isLocal){
            try{
                if(result.startsWith("http")){
                    Web.startWebActivity(this,"网页",result,"");
                    finish();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Returns false for every result, including one that opened the web screen.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle step is forwarded after the activity's own handling, so the helper sees
        // the same resume, pause and destroy order as the screen.
        mCaptureHelper.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper sees every touch first, but the return value still comes from the default
        // handling.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

}
