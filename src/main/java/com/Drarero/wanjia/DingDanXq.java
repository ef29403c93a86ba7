/*
 * Shows one order's details, loaded by the "id" extra, with buttons and info lines chosen by the
 * "tab" extra. onCreate reads both extras, initView sets visibility per tab, and get() fetches the
 * order with the saved token, fills the text views, appends the goods to the list the adapter
 * shows, and stores orderId, sn and price. The bottom button then either opens ZhiFuG with those
 * three values or, for "receipt", opens a dialog that POSTs order completion. Both requests read
 * the response the same way: content "700" logs the user out, type "SUCCESS" proceeds, and
 * anything else is shown as a toast.
 */
package com.Drarero.wanjia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvaza.Login.Login;
import com.evvaza.model.DingDanxqModel;
import com.evvaza.model.GoodsModel;
import com.evvaza.model.ReturnData;
import com.evvaza.utils.Base;
import com.evvaza.utils.Config;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.LvHeightUtil;
import com.evvaza.utils.SPUtils;
import com.evvaza.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on Base for the context field and openActivity; context is used as this activity
 * throughout.
 */
public class DingDanXq extends Base implements OnClickListener {
    private RadioButton fanh;//返回键
    private RelativeLayout next_button;//下面按钮
    private Button tv_go_to_pay;//支付按钮

    /**
     * Read once in onCreate; picks the button text and visibility in initView and the action in
     * onClick, independent of the status text get() later sets.
     */
    private String tab;//判断显示那个按钮
    private TextView name, phone, dizi, bianhao;//地址相关
    private TextView jia1, jia2, jia3;//风险及快递信息
    private TextView heji;//总价
    private TextView time;//下单时间
    private TextView statu;//状态
    /**
     * Set only in get()'s success branch, like orderId and sn; until the order has loaded they are
     * null, so tapping the pay button earlier passes nulls to ZhiFuG.
     */
    private String price;//价格通过intent传到支付页面
    private Dialog shouhuodolg;//收货弹窗
    private String id, goodId, orderId, sn;//订单详情id,商品id,订单id，订单号
    /**
     * Shared by reference with the adapter, so adding to this list and calling
     * notifyDataSetChanged is all that is needed to redraw the rows.
     */
    List<GoodsModel> goodsModels = new ArrayList<GoodsModel>();
    private LvHeightUtil listView;

    private MyAdapterLiset adapter;
    private Dialog processDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        setContentView(R.layout.dingdanxq);
        // Initialises push with debug mode on every time this screen is created.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // The order id used in the GET url; orderId is a separate value taken from the server
        // response and is the one used for payment and completion.
        id = getIntent().getStringExtra("id");
        tab = getIntent().getStringExtra("tab");
        initView();
        get();
        View topView = findViewById(R.id.id_title);
        // Needs the title view, so it must follow setContentView.
        ImmersedStatusbarUtils.initAfterSetContentView(this, topView);
    }

    private void initView() {
        fanh = (RadioButton) findViewById(R.id.fanh);
        fanh.setOnClickListener(this);
        statu = (TextView) findViewById(R.id.statu);
        name = (TextView) findViewById(R.id.name);
        phone = (TextView) findViewById(R.id.phone);
        dizi = (TextView) findViewById(R.id.dizi);
        heji = (TextView) findViewById(R.id.heji);
        bianhao = (TextView) findViewById(R.id.bianhao);
        jia1 = (TextView) findViewById(R.id.jia1);
        jia2 = (TextView) findViewById(R.id.jia2);
        jia3 = (TextView) findViewById(R.id.jia3);
        time = (TextView) findViewById(R.id.time);
        tv_go_to_pay = (Button) findViewById(R.id.tv_go_to_pay);
        next_button = (RelativeLayout) findViewById(R.id.next_button);
        listView = (LvHeightUtil) findViewById(R.id.list);
        // The adapter starts with the empty list; rows appear only after get() succeeds.
        adapter = new MyAdapterLiset(context, goodsModels);
        listView.setAdapter(adapter);
        // Maps tab to layout: "none" shows the button as pay and hides all three info lines;
        // "already" hides everything; "control" shows only the risk line; "receipt" shows the
        // button as confirm-receipt plus all three lines; "completed" shows the three lines
        // without the button. A null or unknown tab leaves the layout's defaults.
        if (tab != null) {
            if (tab.equals("none")) {//待付款
                next_button.setVisibility(View.VISIBLE);
                jia1.setVisibility(View.GONE);
                jia2.setVisibility(View.GONE);
                jia3.setVisibility(View.GONE);
                tv_go_to_pay.setText("立即付款");
            } else if (tab.equals("already")) {//待发货
                next_button.setVisibility(View.GONE);
                jia1.setVisibility(View.GONE);
                jia2.setVisibility(View.GONE);
                jia3.setVisibility(View.GONE);

            } else if (tab.equals("control")) {//风险
                next_button.setVisibility(View.GONE);
                jia1.setVisibility(View.VISIBLE);
                jia2.setVisibility(View.GONE);
                jia3.setVisibility(View.GONE);
            } else if (tab.equals("receipt")) {//待收货
                next_button.setVisibility(View.VISIBLE);
                jia1.setVisibility(View.VISIBLE);
                jia2.setVisibility(View.VISIBLE);
                jia3.setVisibility(View.VISIBLE);
                tv_go_to_pay.setText("确认收货");
            } else if (tab.equals("completed")) {//已完成
                next_button.setVisibility(View.GONE);
                jia1.setVisibility(View.VISIBLE);
                jia2.setVisibility(View.VISIBLE);
                jia3.setVisibility(View.VISIBLE);
            }
        }
        tv_go_to_pay.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Opens the product page for the tapped row, passing that row's goods id as "id".
                goodId = goodsModels.get(position).getGoodId();
                Intent intent = new Intent(context, ShagPin.class);
                intent.putExtra("id", goodId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanh://返回
                finish();
                break;
            case R.id.tv_go_to_pay://立即支付

                // Only "none" and "receipt" act; the other tabs hide the button in initView, so
                // their branches do nothing.
                if (tab.equals("none")) {
                    Intent intent = new Intent(context, ZhiFuG.class);
                    intent.putExtra("sn", sn);
                    intent.putExtra("price", price);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    // Saves the flag as "false" right after the payment screen is started.
                    SPUtils.setZangdanzhifu(context, "false");
                } else if (tab.equals("already")) {
                } else if (tab.equals("control")) {
                } else if (tab.equals("receipt")) {//确认收货确认框
                    dilog();
                } else if (tab.equals("completed")) {
                }
                break;
        }
    }

    //收货弹窗
    private void dilog() {
        // Builds a full-width confirm dialog that only closes through its buttons, since outside
        // touches are disabled; the buttons are found in the inflated view after show().
        View view = getLayoutInflater().inflate(R.layout.sanchu_dialog,
                null);
        shouhuodolg = new Dialog(context, R.style.transparentFrameWindowStyle);
        shouhuodolg.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = shouhuodolg.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.FILL_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        shouhuodolg.onWindowAttributesChanged(wl);
        shouhuodolg.setCanceledOnTouchOutside(false);
        shouhuodolg.show();
        Button button_no = (Button) view.findViewById(R.id.button_no);
        TextView textView1 = (TextView) view.findViewById(R.id.orthertv1);
        textView1.setText("是否确认收货");
        button_no.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                shouhuodolg.dismiss();
            }
        });
        Button button_yes = (Button) view.findViewById(R.id.button_yes);
        button_yes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Completion is posted by orderId from the loaded order, not by the id extra.
                String url = "https://app.shop.example/v1/m/order/completed/"
                        + orderId + ".jhtml";
                RequestParams params = new RequestParams();
                params.addHeader("token", SPUtils.gettoken(context));
                Config.utils.send(HttpRequest.HttpMethod.POST, url, params,
                        new RequestCallBack<String>() {
                            @Override
                            public void onFailure(HttpException arg0,
                                                  String arg1) {
                                ToastUtils.showToast(context, "服务器更新中");
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> arg0) {
                                Gson gson = new Gson();
                                // Parsing the whole body into ReturnData; getContent is compared
                                // before getType, so content "700" takes the logout path whatever
                                // the type.
                                ReturnData response = gson.fromJson(arg0.result, new TypeToken<ReturnData>() {
                                }.getType());
                                if (response.getContent().equals("700")) {
                                    ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
                                    // Logout path: broadcasts "MAIN_ACTIVITY", opens Login, clears
                                    // all saved preferences (including the token) and closes this
                                    // screen.
                                    Intent intent = new Intent("MAIN_ACTIVITY");
                                    sendBroadcast(intent);
                                    openActivity(Login.class);
                                    SPUtils.clear(context);
                                    shouhuodolg.dismiss();
                                    finish();
                                } else if (response.getType().equals("SUCCESS")) {
                                    shouhuodolg.dismiss();
                                    finish();
                                } else {
                                    ToastUtils.showToast(
                                            context, response.getContent());
                                }
                            }
                        });
            }
        });
    }

    /**
     * Loads the order once; the loading dialog is dismissed in every branch of both callbacks.
     */
    private void get() {

        // Created lazily and reused if get() runs again.
        if (processDialog == null) {
            processDialog = ToastUtils.createLoadingDialog(context, "正在加载...");
        }
        processDialog.show();
        // Sets the shared client's cache expiry to 100 (milliseconds in xUtils), so this GET is
        // not answered from an older cached copy; the setting stays on Config.utils for later
        // requests too.
        Config.utils.configCurrentHttpCacheExpiry(100);
        String url = "https://app.shop.example/v1/m/order/" + id
                + ".jhtml";
        RequestParams params = new RequestParams();
        params.addHeader("token", SPUtils.gettoken(context));
        Config.utils.send(HttpRequest.HttpMethod.GET, url, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        ToastUtils.showToast(context, "服务器更新中");
                        processDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        Gson gson = new Gson();
                        ReturnData response = gson.fromJson(arg0.result, new TypeToken<ReturnData>() {
                        }.getType());
                        // Same three-way handling as the completion request: content "700" logs
                        // out, "SUCCESS" parses content as the order, anything else toasts the
                        // content text.
                        if (response.getContent().equals("700")) {
                            ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
                            Intent intent = new Intent("MAIN_ACTIVITY");
                            sendBroadcast(intent);
                            openActivity(Login.class);
                            SPUtils.clear(context);
                            processDialog.dismiss();
                            finish();
                        } else if (response.getType().equals("SUCCESS")) {
                            // On success, content holds the order JSON itself, so it is parsed a
                            // second time into DingDanxqModel.
                            DingDanxqModel model = gson.fromJson(response.getContent(), new TypeToken<DingDanxqModel>() {
                            }.getType());
                            // Appends rather than replaces, so the rows match the order only
                            // because get() runs once per screen.
                            goodsModels.addAll(model.getOrderGoods());
                            // Status text follows the server value, not the tab extra; an unlisted
                            // status leaves the view's default text.
                            if (model.getStatu().equals("none")) {
                                statu.setText("商品状态：未付款");
                            } else if (model.getStatu().equals("already")) {
                                statu.setText("商品状态：已付款");
                            } else if (model.getStatu().equals("control")) {
                                statu.setText("商品状态：风险控制");
                            } else if (model.getStatu().equals("receipt")) {
                                statu.setText("商品状态：已发货");
                            } else if (model.getStatu().equals("completed")) {
                                statu.setText("商品状态：已完成");
                            }
                            // Each info line is overwritten only when its value is non-null and
                            // non-empty; otherwise the layout's text stays, and visibility was
                            // already fixed by the tab.
                            if (model.getMark() != null && !model.getMark().isEmpty()) {
                                jia1.setText("风险：" + model.getMark());
                            }
                            if (model.getCourierNumber() != null && !model.getCourierNumber().isEmpty()) {
                                jia2.setText("快递单号：" + model.getCourierNumber());
                            }
                            if (model.getCourierName() != null && !model.getCourierName().isEmpty()) {
                                jia3.setText("快递公司：" + model.getCourierName());
                            }
                            // These three feed the pay intent and the completion url, so they must
                            // be set before the user taps either button.
                            orderId = model.getId();
                            sn = model.getSn();
                            price = model.getTotalPrice();
                            name.setText("收货人：" + model.getRecevier());
                            phone.setText(model.getReceviePhone());
                            dizi.setText("收货地址：" + model.getAddress());
                            bianhao.setText("订单编号："
                                    + model.getSn());
                            time.setText("创建时间：" + model.getCreateDate());
                            // Shows the total as received, for example "45.5" becomes "合计:￥45.5".
                            heji.setText("合计:￥" + model.getTotalPrice());
                            // Called after the list was filled above, so the list view redraws
                            // with the goods.
                            adapter.notifyDataSetChanged();
                            processDialog.dismiss();
                        } else {
                            ToastUtils.showToast(context, response.getContent());
                            processDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Renders each GoodsModel as one row; getCount follows the live size of the shared list.
     */
    public class MyAdapterLiset extends BaseAdapter {
        private final LayoutInflater mInflater; // 动态布局映射
        private final List<GoodsModel> data;

        public MyAdapterLiset(Context context, List<GoodsModel> data) {

            this.mInflater = LayoutInflater.from(context);

            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();

        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a row's views through the tag so findViewById runs only when a row is first
            // inflated.
            ViewHolder2 holder = null;
            if (convertView == null) {

                holder = new ViewHolder2();
                convertView = mInflater.inflate(R.layout.dingdan_item2, null);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.suliang = (TextView) convertView
                        .findViewById(R.id.suliang);
                holder.textView1 = (TextView) convertView.findViewById(R.id.textView1);
                holder.imageView = (ImageView) convertView.findViewById(R.id.icon);
                // 将Holder存储到convertView中
                convertView.setTag(holder);
            } else {
                // 通过被绑定在View中Holder，快速获取
                holder = (ViewHolder2) convertView.getTag();

            }
            final GoodsModel model = data.get(position);
            holder.name.setText(model.getGoodname());
            // Appends ".0" to the raw price string, so a price of 25 shows as "￥25.0".
            holder.time.setText("￥" + model.getGoodprice() + ".0");
            holder.textView1.setText(model.getAttributeList());
            holder.suliang.setText("x " + model.getGoodnumber());
            // The cast assumes the adapter's context is an activity, as it is here; the
            // placeholder shows until the cover image loads.
            Glide.with((Activity) context).load(model.getCoverimg()).placeholder(R.drawable.zhanweitu).into(holder.imageView);
            return convertView;

        }
    }

    /**
     * Holds the five child views of one row, stored as the row's tag.
     */
    public final class ViewHolder2 {
        private ImageView imageView;
        public TextView name;
        public TextView time;
        public TextView suliang, textView1;
    }


}
