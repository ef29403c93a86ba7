/*
 * An order-list screen with four tabs: all orders, "already", "receipt" and "completed". getdata
 * fetches the whole list with the stored token on each resume and on each tab switch, sorts the
 * orders into per-status lists, and copies the bucket for the current tab into myDingdanModels.
 * That list is the one the outer adapter is bound to. Each order row nests a second adapter for
 * its goods, and its tap targets open DingDanXq. The row's delete button opens a confirmation
 * dialog and, once the server accepts the delete, removes the row from the list.
 */
package com.Drarero.wanjia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvaza.Login.Login;
import com.evvaza.model.GoodsModel;
import com.evvaza.model.MyDingdanModel;
import com.evvaza.model.ReturnData;
import com.evvaza.utils.Base;
import com.evvaza.utils.Config;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.LvHeightUtil;
import com.evvaza.utils.SPUtils;
import com.evvaza.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DingDan extends Base implements View.OnClickListener {


    /**
     * Loading dialog created on the first fetch and reused for every later one.
     */
    private Dialog processDialog;

    private Button button1;
    private Button button2;
    private Button button3;
    private Button button4;
    private View v1;
    private View v2;
    private View v3;
    private View v4;


    /**
     * Selected tab: 1 shows all orders, 2 "already", 3 "receipt", 4 "completed"; getdata reads it
     * to pick which bucket to show.
     */
    private int tab = 1;

    private RadioButton fanh;

    private ListView rmlist;
    private MyAdapterLiset adapter;
    private MyAdapterLiset2 adapter2;


    /**
     * The list bound to the outer adapter; it is only cleared and refilled in place, so the
     * adapter keeps seeing the same object.
     */
    List<MyDingdanModel> myDingdanModels = new ArrayList<>();
    List<GoodsModel> goodsModels = new ArrayList<>();
    List<MyDingdanModel> alreadyModels = new ArrayList<>();
    List<MyDingdanModel> receiptModels = new ArrayList<>();
    List<MyDingdanModel> completedModels = new ArrayList<>();
    /**
     * Every order from the latest fetch, whatever its status; it feeds tab 1.
     */
    List<MyDingdanModel> numModels = new ArrayList<>();
    /**
     * Delete confirmation dialog, rebuilt on every tap of a row's delete button.
     */
    private Dialog scdalg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title window feature has to be requested before setContentView, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dingdan);
        initView();
        View decorView = findViewById(R.id.id_title);
        ImmersedStatusbarUtils.initAfterSetContentView(this, decorView);
    }

    /**
     * No fetch happens here: onResume runs right after onCreate, so the first load comes from
     * there.
     */
    private void getdata() {

        if (processDialog == null) {
            processDialog = ToastUtils.createLoadingDialog(context, "");
        }
        processDialog.show();
        // Set just before this GET so that this request's cache expiry is short and each refresh
        // reaches the server.
        Config.utils.configCurrentHttpCacheExpiry(100);
        String url = "https://app.example/v1/m/order/list.jhtml";
        RequestParams params = new RequestParams();
        params.addHeader("token", SPUtils.gettoken(context));
        Config.utils.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtils.showToast(context, "\u670d\u52a1\u5668\u66f4\u65b0\u4e2d");
                processDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                ReturnData response = gson.fromJson(responseInfo.result, new TypeToken<ReturnData>() {
                }.getType());
                // The content "700" is checked before the type. It sends the "MAIN_ACTIVITY"
                // broadcast, opens Login, wipes the stored preferences and closes this screen.
                if(response.getContent().equals("700")){
                    ToastUtils.showToast(context, "\u4f60\u7684\u8d26\u53f7\u5df2\u5728\u5176\u4ed6\u624b\u673a\u8bbe\u5907\u767b\u9646");
                    Intent intent = new Intent("MAIN_ACTIVITY");
                    sendBroadcast(intent);
                    openActivity(Login.class);
                    SPUtils.clear(context);
                    processDialog.dismiss();
                    finish();

                }else if (response.getType().equals("SUCCESS")) {
                    List<MyDingdanModel> myModel = gson.fromJson(
                            response.getContent(), new TypeToken<List<MyDingdanModel>>() {
                            }.getType());
                    // A one-element list whose element is null ends here without touching any
                    // list, so whatever was displayed before stays on screen.
                    if (myModel.size() == 1) {
                        MyDingdanModel md = myModel.get(0);
                        if(md==null){
                            ToastUtils.showToast(context,"");
                            processDialog.dismiss();
                            return;
                        }
                    }
                    // Every bucket is rebuilt from scratch on each response, so it does not matter
                    // which lists the tab handlers already cleared.
                    numModels.clear();
                    alreadyModels.clear();
                    receiptModels.clear();
                    completedModels.clear();
                    myDingdanModels.clear();
                    // Statuses other than the three named ones (for example "none" or "control")
                    // land only in numModels, through addAll below. Example: statuses none,
                    // already, receipt give all=3, already=1, receipt=1, completed=0, so tab 2
                    // shows one row.
                    for (int i = 0; i < myModel.size(); i++) {
                        if (myModel.get(i).getStatu().equals("already")) {
                            alreadyModels.add(myModel.get(i));

                        } else if (myModel.get(i).getStatu().equals("receipt")) {
                            receiptModels.add(myModel.get(i));

                        } else if (myModel.get(i).getStatu().equals("completed")) {
                            completedModels.add(myModel.get(i));
                        }
                    }
                    numModels.addAll(myModel);
                    if (tab == 1) {
                        myDingdanModels.addAll(numModels);
                    } else if (tab == 2) {
                        myDingdanModels.addAll(alreadyModels);
                    } else if (tab == 3) {
                        myDingdanModels.addAll(receiptModels);
                    } else if (tab == 4) {
                        myDingdanModels.addAll(completedModels);
                    }
                    // Notifies only after the list has been refilled, so the ListView redraws once
                    // with the new bucket.
                    adapter.notifyDataSetChanged();
                    processDialog.dismiss();
                } else {
                    ToastUtils.showToast(context, response.getContent());
                    processDialog.dismiss();
                }
            }
        });
    }

    private void initView() {
        button1 = (Button) findViewById(R.id.butt1);
        button2 = (Button) findViewById(R.id.butt2);
        button3 = (Button) findViewById(R.id.butt3);
        button4 = (Button) findViewById(R.id.butt4);
        v1 = findViewById(R.id.v1);
        v2 = findViewById(R.id.v2);
        v3 = findViewById(R.id.v3);
        v4 = findViewById(R.id.v4);
        // The starting highlight matches the initial tab value of 1.
        v1.setBackgroundResource(R.color.zitihuang);
        v2.setBackgroundResource(R.color.baise);
        v3.setBackgroundResource(R.color.baise);
        v4.setBackgroundResource(R.color.baise);
        button3.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button4.setOnClickListener(this);
        fanh = (RadioButton) findViewById(R.id.fanh);
        fanh.setOnClickListener(this);


        rmlist = (ListView) findViewById(R.id.rmlist);
        // The adapter keeps a reference to myDingdanModels rather than a copy, which is why later
        // code changes that list in place and then calls notifyDataSetChanged.
        adapter = new MyAdapterLiset(context, myDingdanModels);
        rmlist.setAdapter(adapter);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanh:
                finish();
                break;
            case R.id.butt1:
                // Tapping the tab that is already selected does nothing; otherwise the tab
                // changes, the underline highlight moves, and the data is fetched again.
                if (tab != 1) {
                    tab = 1;
                    v1.setBackgroundResource(R.color.zitihuang);
                    v2.setBackgroundResource(R.color.baise);
                    v3.setBackgroundResource(R.color.baise);
                    v4.setBackgroundResource(R.color.baise);


                    myDingdanModels.clear();
                    numModels.clear();
                    getdata();

                }

                break;
            case R.id.butt2:
                if (tab != 2) {
                    tab = 2;
                    v1.setBackgroundResource(R.color.baise);
                    v2.setBackgroundResource(R.color.zitihuang);
                    v3.setBackgroundResource(R.color.baise);
                    v4.setBackgroundResource(R.color.baise);

                    myDingdanModels.clear();
                    alreadyModels.clear();
                    getdata();
                }

                break;
            case R.id.butt3:
                if (tab != 3) {
                    tab = 3;
                    v1.setBackgroundResource(R.color.baise);
                    v2.setBackgroundResource(R.color.baise);
                    v3.setBackgroundResource(R.color.zitihuang);

                    myDingdanModels.clear();
                    receiptModels.clear();
                    getdata();
                    // getdata returns before its request completes, so resetting this underline
                    // after the call still happens before the list is updated.
                    v4.setBackgroundResource(R.color.baise);
                }
                break;
            case R.id.butt4:
                if (tab != 4) {
                    myDingdanModels.clear();
                    completedModels.clear();
                    tab = 4;
                    v1.setBackgroundResource(R.color.baise);
                    v2.setBackgroundResource(R.color.baise);
                    v3.setBackgroundResource(R.color.baise);
                    v4.setBackgroundResource(R.color.zitihuang);
                    getdata();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Refreshes each time the screen becomes visible again, for example after returning from
     * DingDanXq, so deletes or status changes made there show up.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getdata();

    }

    /**
     * Binds one row per order in the shared list given to it; the list passed in is
     * myDingdanModels.
     */
    public class MyAdapterLiset extends BaseAdapter {
        private final LayoutInflater mInflater;
        private final List<MyDingdanModel> data;

        public MyAdapterLiset(Context context, List<MyDingdanModel> data) {
            // 根据context上下文加载布局
            this.mInflater = LayoutInflater.from(context);
            this.data = data;
        }

        @Override
        public int getCount() {
            // 返回数据集合的大小
            return data.size();
        }

        /**
         * Returns the position, not the order object, so callers of getItem get an Integer.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            // 返回当前position
            return position;
        }

        /**
         * Reuses a recycled row through its ViewHolder tag, then rebinds every field and listener
         * for the current position, because a recycled row still carries the values and listeners
         * of an earlier order.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // 根据自定义的Item布局加载布局
                convertView = mInflater.inflate(R.layout.dingdan_item, null);
                holder.statu = (TextView) convertView.findViewById(R.id.statu);
                holder.totalPrice = (TextView) convertView.findViewById(R.id.totalPrice);
                holder.fkbutton = (Button) convertView.findViewById(R.id.fukuan);
                holder.scbutton = (Button) convertView.findViewById(R.id.button1);
                holder.listView = (LvHeightUtil) convertView.findViewById(R.id.list);
                holder.linyout = (LinearLayout) convertView.findViewById(R.id.linyout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final MyDingdanModel model = data.get(position);


            // goodsModels and adapter2 are overwritten on every bind, so afterwards they hold the
            // goods and adapter of the most recently drawn row.
            goodsModels.clear();
            goodsModels.addAll(model.getOrderGoods());
            // A fresh goods adapter is built for each bind, over the order's own goods list.
            adapter2 = new MyAdapterLiset2(context, data.get(position).getOrderGoods());
            holder.listView.setAdapter(adapter2);
            adapter2.notifyDataSetChanged();
            // The row body, any goods item and the pay button all open the same detail screen,
            // passing the order id and its status string under the extra "tab".
            holder.linyout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, DingDanXq.class);
                    intent.putExtra("id", data.get(position).getId());

                    intent.putExtra("tab", data.get(position).getStatu());
                    startActivity(intent);
                }
            });

            holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int i, long id) {
                    Intent intent = new Intent(context, DingDanXq.class);
                    intent.putExtra("id", data.get(position).getId());

                    intent.putExtra("tab", data.get(position).getStatu());
                    startActivity(intent);


                }


            });

            // Only the "none" status shows the pay button; the other four listed statuses hide it.
            // Every branch sets the status text to an empty string.
            if (model.getStatu().equals("none")) {
                holder.statu.setText("");
                holder.fkbutton.setVisibility(View.VISIBLE);
            } else if (model.getStatu().equals("already")) {
                holder.statu.setText("");
                holder.fkbutton.setVisibility(View.GONE);

            } else if (model.getStatu().equals("control")) {
                holder.fkbutton.setVisibility(View.GONE);
                holder.statu.setText("");
            } else if (model.getStatu().equals("receipt")) {
                holder.statu.setText("");
                holder.fkbutton.setVisibility(View.GONE);
            } else if (model.getStatu().equals("completed")) {
                holder.fkbutton.setVisibility(View.GONE);
                holder.statu.setText("");
            }
            // Appends ".0" to the price's string form, so 25 is shown as "25.0".
            holder.totalPrice.setText(model.getTotalPrice() + ".0");


            holder.fkbutton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, DingDanXq.class);
                    intent.putExtra("id", data.get(position).getId());

                    intent.putExtra("tab", data.get(position).getStatu());
                    startActivity(intent);

                }
            });


            // Saves the id in the activity-wide orderId before building the dialog, and the
            // confirm handler reads that field when it is tapped.
            holder.scbutton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    orderId = data.get(position).getId();
                    View inflate = mInflater.inflate(R.layout.sanchu_dialog, null);
                    scdalg = new Dialog(context,
                            R.style.transparentFrameWindowStyle);
                    scdalg.setContentView(inflate, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    Window window = scdalg.getWindow();
                    // 设置显示动画
                    window.setWindowAnimations(R.style.main_menu_animstyle);
                    WindowManager.LayoutParams wl = window.getAttributes();
                    wl.x = 0;
                    // 以下这两句是为了保证按钮可以水平满屏
                    wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                    // 设置显示位置
                    scdalg.onWindowAttributesChanged(wl);
                    // 设置点击外围不解散
                    scdalg.setCanceledOnTouchOutside(false);
                    scdalg.show();
//					窗口消失
                    Button no = (Button) inflate.findViewById(R.id.button_no);

                    no.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            scdalg.dismiss();
                        }
                    });


                    Button yes = (Button) inflate.findViewById(R.id.button_yes);

                    // Posts the delete with the order id in the path and the token in a header.
                    // onFailure only shows a toast, so the dialog stays open in that case.
                    yes.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            String url = "https://app.example/v1/m/order/del/" + orderId + "";
                            RequestParams params = new RequestParams();
                            params.addHeader("token", SPUtils.gettoken(context));
                            Config.utils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
                                @Override
                                public void onFailure(HttpException error, String msg) {
                                    ToastUtils.showToast(context, "\u670d\u52a1\u5668\u66f4\u65b0\u4e2d");
                                }

                                @Override
                                public void onSuccess(ResponseInfo<String> responseInfo) {
                                    Gson gson = new Gson();
                                    ReturnData response = gson.fromJson(responseInfo.result, new TypeToken<ReturnData>() {
                                    }.getType());
                                    // On success the row is removed by the position captured at
                                    // bind time, from the shared displayed list. The status
                                    // buckets keep the order until the next fetch, and adapter is
                                    // the single outer adapter bound to rmlist.
                                    if (response.getType().equals("SUCCESS")) {
                                        scdalg.dismiss();
                                        data.remove(position);
                                        adapter.notifyDataSetChanged();
                                        ToastUtils.showToast(context, "");
                                    } else {
                                        ToastUtils.showToast(context, response.getContent());
                                        scdalg.dismiss();
                                    }
                                }
                            });
                        }
                    });
                }
            });

            return convertView;
        }
    }

    /**
     * Binds the goods of one order (name, price with ".0" appended, attributes, quantity, cover
     * image) inside that order's row.
     */
    public class MyAdapterLiset2 extends BaseAdapter {
        private final LayoutInflater mInflater;
        private final List<GoodsModel> data;

        public MyAdapterLiset2(Context context, List<GoodsModel> data) {
            // 根据context上下文加载布局
            this.mInflater = LayoutInflater.from(context);
            this.data = data;
        }

        @Override
        public int getCount() {
            // 返回数据集合的大小
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            // 返回当前position
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder2 holder;
            if (convertView == null) {
                holder = new ViewHolder2();
                // 根据自定义的Item布局加载布局
                convertView = mInflater.inflate(R.layout.dingdan_item2, null);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.suliang = (TextView) convertView.findViewById(R.id.suliang);
                holder.textView1 = (TextView) convertView.findViewById(R.id.textView1);
                holder.imageView = (ImageView) convertView.findViewById(R.id.icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }

            GoodsModel model = data.get(position);

            holder.name.setText(model.getGoodname());
            holder.time.setText(model.getGoodprice() + ".0");
            holder.textView1.setText(model.getAttributeList());
            holder.suliang.setText(model.getGoodnumber() + "");
            // The cast requires context to be an Activity. Glide shows the placeholder drawable
            // until the cover image has loaded.
            Glide.with((Activity) context).load(model.getCoverimg()).placeholder(R.drawable.zhanweitu).into(holder.imageView);


            return convertView;
        }
    }

    /**
     * Caches the row's views as the convertView tag, so a recycled row skips the findViewById
     * lookups.
     */
    public final class ViewHolder {
        public TextView statu;
        public TextView totalPrice;
        private Button fkbutton;
        private Button scbutton;
        private LvHeightUtil listView;
        private LinearLayout linyout;
    }

    public final class ViewHolder2 {
        public TextView name;
        public TextView time;
        public TextView suliang;
        public TextView textView1;
        private ImageView imageView;

    }

    /**
     * Id of the order whose delete dialog was opened last; set by the row's delete button and read
     * by the dialog's confirm button.
     */
    private String orderId;
}
