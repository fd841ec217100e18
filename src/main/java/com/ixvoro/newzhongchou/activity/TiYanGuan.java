/*
 * Application form. The user enters a name, an area and an opening date, picks a location in
 * MapActivity and uploads three images; submit posts all of them to one endpoint. Each image URL
 * is stored in license, door or container when its upload succeeds, and the location is stored in
 * fromBean from the map result. The date lives in start_time's text, while mYear, mMonth and mDay
 * seed the date picker. Submit checks the fields in a fixed order, stops at the first missing one
 * with a toast, and on success returns RESULT_OK to its caller and closes.
 */
package com.ixvoro.newzhongchou.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.AddAddressBean;
import com.ixvoro.newzhongchou.bean.LocationBean;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnUpdateImgListener;
import com.dorredex.common.utils.GlideUtil;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.utils.UpdateImageUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class TiYanGuan extends BaseActivity {


    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.acreage)
    EditText acreage;
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.img1)
    RoundedImageView img1;
    @BindView(R.id.img2)
    RoundedImageView img2;

    /**
     * Location returned by MapActivity. It is null until a pick comes back, and submit is refused
     * while it is null.
     */
    LocationBean fromBean;

    /**
     * URLs of the three uploaded images. Each is set by its selector callback, and all three are
     * required before submit.
     */
    private String license, door, container;

    /**
     * Date the picker opens on: today's date from initData, then the last date picked. The month
     * is zero-based, as in both Calendar and DatePicker.
     */
    private int mYear;
    private int mMonth;
    private int mDay;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiyanguan;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {

    }

    @Override
    protected void initData() {
        // Seeds the picker with today's date; Calendar.MONTH gives 0 for January.
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @OnClick({R.id.img, R.id.img1, R.id.img2, R.id.okbt, R.id.city, R.id.start_time})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img:
                // All three image slots start the same selector with "other". They differ only in
                // which view shows the result and which field stores the URL.
                UpdateImageUtil.getInstance().startSelector(this, "other", new OnUpdateImgListener() {
                    @Override
                    public void onSuccess(String imgUrl, File file) {
                        GlideUtil.showImg(TiYanGuan.this, imgUrl, img);
                        // Submit sends the stored URL, so a slot counts as filled only after this
                        // callback runs.
                        license = imgUrl;
                    }
                });
                break;

            case R.id.img1:
                UpdateImageUtil.getInstance().startSelector(this, "other", new OnUpdateImgListener() {
                    @Override
                    public void onSuccess(String imgUrl, File file) {
                        GlideUtil.showImg(TiYanGuan.this, imgUrl, img1);
                        door = imgUrl;
                    }
                });
                break;

            case R.id.img2:
                UpdateImageUtil.getInstance().startSelector(this, "other", new OnUpdateImgListener() {
                    @Override
                    public void onSuccess(String imgUrl, File file) {
                        GlideUtil.showImg(TiYanGuan.this, imgUrl, img2);
                        container = imgUrl;
                    }
                });
                break;

            case R.id.okbt:
                // Text fields are trimmed, so input of only whitespace counts as empty.
                if (TextUtils.isEmpty(name.getText().toString().trim())) {
                    ToastUtil.show("请输入体验馆名称");
                    return;
                }
                if (fromBean == null) {
                    ToastUtil.show("请选择体验馆地址");
                    return;
                }
                if (TextUtils.isEmpty(acreage.getText().toString().trim())) {
                    ToastUtil.show("请输入体验馆门店面积");
                    return;
                }
                if (TextUtils.isEmpty(start_time.getText().toString().trim())) {
                    ToastUtil.show("请输入体验馆门店开业时间");
                    return;
                }
                if (TextUtils.isEmpty(license)) {
                    ToastUtil.show("请上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty(door)) {
                    ToastUtil.show("请上传店铺门头");
                    return;
                }
                if (TextUtils.isEmpty(container)) {
                    ToastUtil.show("请上传内部货柜");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("name", name.getText().toString().trim());
                // city joins the location's city and title with no separator. address uses the
                // snippet, the same text shown in the city view.
                map.put("city", fromBean.getCity() + fromBean.getTitle());
                map.put("address", fromBean.getSnippet());
                map.put("acreage", acreage.getText().toString().trim());
                map.put("start_time", start_time.getText().toString().trim());
                // Coordinates are sent as their String.valueOf text under the keys "long" and
                // "lat".
                map.put("long", String.valueOf(fromBean.getLon()));
                map.put("lat", String.valueOf(fromBean.getLat()));
                map.put("license", license);
                map.put("door", door);
                map.put("container", container);
                HttpClient.getInstance().posts("/api/member/yaoApply", map, new TradeHttpCallback<JsonBean<AddAddressBean>>() {
                    @Override
                    public void onSuccess(JsonBean<AddAddressBean> bean) {
                        ToastUtil.show(bean.getMsg());
                        // RESULT_OK lets the opening screen know the application was accepted.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }
                });
                break;

            case R.id.city:
                // Request code 1 is read back in onActivityResult to fill fromBean.
                startActivityForResult(new Intent(this, MapActivity.class), 1);
                break;

            case R.id.start_time:
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // Storing the pick makes the dialog reopen on it the next time.
                        mYear = year;
                        mMonth = month;
                        mDay = day;
                        String mDate = "";
                        // Only the month gets a leading zero; the day never does. For example,
                        // month index 2 with day 5 gives a month part of "03" and a day part of
                        // "5", while month index 10 gives "11".
                        if (mMonth + 1 < 10) {
                            mDate = new StringBuffer().append(mYear).append("-").append("0").append(mMonth + 1).append("-").append(mDay)
                                    .toString();
                        } else {
                            mDate = new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-").append(mDay).toString();
                        }
                        start_time.setText(mDate);
                    }
                }, mYear, mMonth, mDay);
                // The negative button is replaced with one that clears start_time. A blank
                // start_time then stops submit at its date check.
                datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "重置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        start_time.setText("");
                    }
                });
                datePickerDialog.setTitle("请选择日期");
                datePickerDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // fromBean is replaced by whatever the map returns, and the city view shows its
            // snippet only when a location came back.
            fromBean = (LocationBean) data.getSerializableExtra("locationBean");
            if (fromBean != null) {
                city.setText(fromBean.getSnippet());
            }
        }
    }
}
