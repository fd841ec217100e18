/*
 * Shows the signed-in user's profile page. On each resume, and on a login event that carries data,
 * it posts to the user-info endpoint. On success it copies the returned fields into the stored
 * user bean and fills the bound picture, name, status, ID, rank, count and five bank text views.
 * getData returns at once when no user is logged in, so a guest triggers no request and no view
 * change. Clicks on the eighteen bound menu views go through onClick: sixteen open an activity,
 * one copies the displayed ID text to the clipboard, and one fetches an article of type "4" and
 * shows it in the web screen.
 */
package com.ixvoro.newzhongchou.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.Address;
import com.ixvoro.newzhongchou.activity.BankList;
import com.ixvoro.newzhongchou.activity.GongGao;
import com.ixvoro.newzhongchou.activity.GuangGao;
import com.ixvoro.newzhongchou.activity.JiFen;
import com.ixvoro.newzhongchou.activity.KeFu;
import com.ixvoro.newzhongchou.activity.KeHu;
import com.ixvoro.newzhongchou.activity.MuZiQuan;
import com.ixvoro.newzhongchou.activity.OrderNew;
import com.ixvoro.newzhongchou.activity.RenZhengPay;
import com.ixvoro.newzhongchou.activity.Setting;
import com.ixvoro.newzhongchou.activity.TuiGuang;
import com.ixvoro.newzhongchou.activity.Web;
import com.ixvoro.newzhongchou.activity.XiaoShou;
import com.ixvoro.newzhongchou.activity.XunZhang;
import com.ixvoro.newzhongchou.activity.ZiLiao;
import com.ixvoro.newzhongchou.bean.ArticleInfoBean;
import com.ixvoro.newzhongchou.bean.MyBean;
import com.dorredex.common.Constants;
import com.dorredex.common.base.BaseFragment;
import com.dorredex.common.bean.MessageEvent;
import com.dorredex.common.bean.UserBean;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.GlideUtil;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.utils.UserUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

public class MyFragment extends BaseFragment {

    /**
     * Views filled from the user-info response; MyFragment_ViewBinding assigns them and its unbind
     * sets them back to null, so they hold views only while that binding is live.
     */
    @BindView(R.id.headimg)
    RoundedImageView headimg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.is_realname_text)
    TextView is_realname_text;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.memberrank)
    TextView memberrank;
    @BindView(R.id.introduce_num)
    TextView introduce_num;
    @BindView(R.id.bank1)
    TextView bank1;
    @BindView(R.id.bank2)
    TextView bank2;
    @BindView(R.id.bank3)
    TextView bank3;
    @BindView(R.id.bank4)
    TextView bank4;
    @BindView(R.id.bank5)
    TextView bank5;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Refreshes only for a login event that carries data, and only once a user counts as
        // logged in; other event codes, or a login event with null data, leave the page as it is.
        if (event.getCode() == Constants.ACTION_LOGIN && event.getData() != null && isLogined()) {
            getData();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Reloads on every resume, so returning from any screen opened by onClick shows the latest
     * server values without needing a result callback.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Fetches the user info with no request parameters and updates both the stored user bean and
     * the views. Each call only overwrites fields, so repeated calls from onResume and the login
     * event leave no extra state behind.
     */
    public void getData(){
        // Guests send no request; the views keep whatever they already show.
        if (!isLogined()){
            return;
        }
        HttpClient.getInstance().posts("/api/index/userInfo", null, new TradeHttpCallback<JsonBean<MyBean>>() {
            @Override
            public void onSuccess(JsonBean<MyBean> bean) {

                // Copies nine response fields onto the stored user bean and writes it back with
                // setUserBeans, so other readers of UserUtil see the new alias, rank, status and
                // picture; the username and bank fields are displayed here but not stored.
                UserBean userBean = UserUtil.getUserBean();
                userBean.setAlias(bean.getData().getAlias());
                userBean.setMemberrank(bean.getData().getMemberrank());
                userBean.setIntroduce_num(bean.getData().getIntroduce_num());
                userBean.setIs_realname(bean.getData().getIs_realname());
                userBean.setTruename(bean.getData().getTruename());
                userBean.setCard(bean.getData().getCard());
                userBean.setHead_pic(bean.getData().getHead_pic());
                userBean.setMobile_phone(bean.getData().getMobile_phone());
                userBean.setTtf_realname(bean.getData().getTtf_realname());
                UserUtil.setUserBeans(userBean);

                // An empty or null picture URL skips the load, leaving the image view as it was
                // instead of clearing it.
                if (!TextUtils.isEmpty(bean.getData().getHead_pic())){
                    GlideUtil.showImg(getActivity(),bean.getData().getHead_pic(),headimg);
                }

                // An empty or null alias falls back to a fixed prompt text.
                if (!TextUtils.isEmpty(bean.getData().getAlias())){
                    name.setText(bean.getData().getAlias());
                }else {
                    name.setText("去设置昵称");
                }

                // Maps the status code string to a label. Codes 0, 1, 2, 5, 7, 8, 9, 10 and 11 are
                // handled; for example "11" selects the last branch. Any other value, including
                // null, matches no branch and leaves the previous label in place.
                if ("0".equals(bean.getData().getIs_realname())){
                    is_realname_text.setText("未认证");
                }else if ("1".equals(bean.getData().getIs_realname())){
                    is_realname_text.setText("已通过");
                }else if ("2".equals(bean.getData().getIs_realname())){
                    is_realname_text.setText("冻结");
                }else if ("5".equals(bean.getData().getIs_realname())){
                    is_realname_text.setText("暂时冻结");
                }else if ("7".equals(bean.getData().getIs_realname())){
                    is_realname_text.setText("假名");
                }else if ("8".equals(bean.getData().getIs_realname())){
                    is_realname_text.setText("疑异");
                }else if ("9".equals(bean.getData().getIs_realname())){
                    is_realname_text.setText("休眠");
                }else if ("10".equals(bean.getData().getIs_realname())){
                    is_realname_text.setText("已驳回");
                }else if ("11".equals(bean.getData().getIs_realname())){
                    is_realname_text.setText("审核中");
                }

                // Prefixes the username with "ID:", so a username of 1234 shows as "ID:1234"; the
                // copy action reads this displayed text, prefix included.
                username.setText("ID:"+bean.getData().getUsername());

                // Rank and introduce count are set as strings straight from the response, with no
                // fallback for empty values.
                memberrank.setText(bean.getData().getMemberrank());
                introduce_num.setText(bean.getData().getIntroduce_num());

                // The five bank views take bank1 to bank5 in the same order.
                bank1.setText(bean.getData().getBank1());
                bank2.setText(bean.getData().getBank2());
                bank3.setText(bean.getData().getBank3());
                bank4.setText(bean.getData().getBank4());
                bank5.setText(bean.getData().getBank5());

            }
        });

    }


    /**
     * Eighteen ids routed to one handler; each one is also wired to a listener in the binding
     * class, and a click only reaches this method through those listeners.
     */
    @OnClick({R.id.gonggao, R.id.denglu,R.id.setting, R.id.kehuguanli,
            R.id.fuwu, R.id.renzheng, R.id.dizhi, R.id.tuiguang,
            R.id.bank, R.id.xinpin, R.id.guanggao, R.id.jifen,
            R.id.xunzhang, R.id.muziquan, R.id.fuzhi, R.id.jifenview,
            R.id.about,R.id.xiaoshou})
    public void onClick(View view) {
        // Dispatches on the clicked view id; an id not matched by any case falls through with no
        // action.
        switch (view.getId()) {
            case R.id.gonggao:
                startActivity(new Intent(getActivity(), GongGao.class));
                break;
            case R.id.denglu:
                startActivity(new Intent(getActivity(), ZiLiao.class));
                break;
            case R.id.setting:
                startActivity(new Intent(getActivity(), Setting.class));
                break;
            case R.id.kehuguanli:
                startActivity(new Intent(getActivity(), KeHu.class));
                break;
            case R.id.fuwu:
                startActivity(new Intent(getActivity(), KeFu.class));
                break;
            case R.id.renzheng:
                startActivity(new Intent(getActivity(), RenZhengPay.class));
                break;
            case R.id.dizhi:
                startActivity(new Intent(getActivity(), Address.class));
                break;
            case R.id.tuiguang:
                startActivity(new Intent(getActivity(), TuiGuang.class));
                break;
            case R.id.bank:
                startActivity(new Intent(getActivity(), BankList.class));
                break;
            // xinpin and jifenview open the same OrderNew screen and differ only in the list_type
            // extra, "1" here and "2" below.
            case R.id.xinpin:
                Intent intent = new Intent(getActivity(), OrderNew.class);
                intent.putExtra("list_type","1");
                startActivity(intent);
                break;
            case R.id.jifenview:
                Intent intent2 = new Intent(getActivity(), OrderNew.class);
                intent2.putExtra("list_type","2");
                startActivity(intent2);
                break;
            case R.id.guanggao:
                startActivity(new Intent(getActivity(), GuangGao.class));
                break;
            case R.id.jifen:
                startActivity(new Intent(getActivity(), JiFen.class));
                break;
            case R.id.xunzhang:
                startActivity(new Intent(getActivity(), XunZhang.class));
                break;
            case R.id.muziquan:
                startActivity(new Intent(getActivity(), MuZiQuan.class));
                break;
            case R.id.fuzhi:
                // Copies the current text of the username view, e.g. "ID:1234", not the raw
                // username. It therefore reflects whatever the last successful getData displayed,
                // and a toast confirms the copy.
                ClipboardManager cm = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", username.getText().toString());
                cm.setPrimaryClip(mClipData);
                ToastUtil.show("复制成功");
                break;
            case R.id.about:
                // Loads the article of type "4" from the server instead of opening a local screen;
                // nothing opens until the request succeeds.
                getXieYiData("4");
                break;
            case R.id.xiaoshou:
                startActivity(new Intent(getActivity(), XiaoShou.class));
                break;
        }
    }

    /**
     * Posts the article type as the only form field and, on success, opens the web screen with the
     * returned title and content.
     */
    private void getXieYiData(String type) {

        Map<String, String> map = new HashMap<>();
        map.put("type",type);

        HttpClient.getInstance().posts("/api/webmember/getArticleInfo", map, new TradeHttpCallback<JsonBean<ArticleInfoBean>>() {
            @Override
            public void onSuccess(JsonBean<ArticleInfoBean> bean) {
                // A successful response with no data body opens nothing.
                if (bean.getData() == null) {
                    return;
                }
                Web.startWebActivity(getActivity(), bean.getData().getTitle(),"",bean.getData().getContent());
            }

            // Returns true for this request only; getData does not override this and keeps the
            // callback's default.
            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

}
