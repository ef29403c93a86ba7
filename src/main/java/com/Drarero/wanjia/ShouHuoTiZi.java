/*
 * An Android screen that loads a list of DiZiModel records from the server, sending the stored
 * token, and shows them in a pull-to-refresh list. onResume and onRefresh both call address(),
 * which parses the response and replaces the contents of ziModel before notifying the adapter. The
 * adapter holds that same list object, so any change to ziModel is what the list shows. Each row
 * has an edit action that opens XiuGaiDiZhi and a delete action that asks for confirmation and
 * then posts the row's id. Any response whose content is "700" logs the user out.
 */
package com.Drarero.wanjia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evvaza.Login.Login;
import com.evvaza.model.DiZiModel;
import com.evvaza.model.ReturnData;
import com.evvaza.model.SerializableUser;
import com.evvaza.pulltorefreshlistview.view.IXListViewLoadMore;
import com.evvaza.pulltorefreshlistview.view.IXListViewRefres;
import com.evvaza.pulltorefreshlistview.view.RefreshListView;
import com.evvaza.utils.Base;
import com.evvaza.utils.Config;
import com.evvaza.utils.ImmersedStatusbarUtils;
import com.evvaza.utils.SPUtils;
import com.evvaza.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RefreshListView calls back into this activity through the IXListViewRefres and
 * IXListViewLoadMore methods, which are registered in initView.
 */
public class ShouHuoTiZi extends Base implements View.OnClickListener, IXListViewRefres, IXListViewLoadMore {

    private RadioButton fanh;
    private RefreshListView rmlist;
    /**
     * Starts at 1, and the only assignment in this class also sets it to 1, so every load in
     * address() replaces the list rather than appending to it.
     */
    private int pageNumber = 1;

    private RelativeLayout next_button;
    private Button button;

    /**
     * Backing list shared by reference with the adapter. address() and the delete handler change
     * it in place and then call notifyDataSetChanged so the list redraws.
     */
    List<DiZiModel> ziModel = new ArrayList<DiZiModel>();
    private MyAdapterLiset adapter;
    /**
     * Set when a row's delete layout is clicked and read later by that dialog's confirm button,
     * which posts it as the "id" parameter.
     */
    private String addressId;
    /**
     * Holds the most recent delete confirmation dialog. It stays null until the first delete
     * click, which is why address()'s failure handler checks it before dismissing.
     */
    private Dialog processDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android throws if content has
        // already been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.shouhuodizishuaxin);
        initView();
        View topView = findViewById(R.id.id_title);
        // Runs after setContentView because the title view only exists once the layout is
        // inflated.
        ImmersedStatusbarUtils.initAfterSetContentView(this, topView);
    }

    private void address(){
        // Sets a 100 ms cache expiry on the shared HTTP helper, so each reload from onResume or
        // refresh fetches a fresh response instead of reusing a cached one.
        Config.utils.configCurrentHttpCacheExpiry(100L);
        String url = "https://app.shop.example/v1/m/address/list.jhtml";
        RequestParams params = new RequestParams();
        params.addHeader("token", SPUtils.gettoken(context));
        Config.utils.send(HttpRequest.HttpMethod.GET, url,
                params, new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // On network failure it shows a toast and closes the delete dialog if one
                        // has been created.
                        ToastUtils.showToast(context, "服务器更新中");
                        if (processDialog != null) {
                            processDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Gson gson = new Gson();
                        // The outer ReturnData envelope is parsed first. Its content holds the
                        // "700" marker, a JSON array of items, or a message to display.
                        ReturnData response = gson.fromJson(responseInfo.result,
                                new TypeToken<ReturnData>() {
                                }.getType());
                        // The "700" check runs before the type check, so it wins whatever the type
                        // is. It broadcasts MAIN_ACTIVITY, opens Login, clears saved preferences
                        // and closes this screen.
                        if (response.getContent().equals("700")) {
                            ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
                            Intent intent = new Intent("MAIN_ACTIVITY");
                            sendBroadcast(intent);
                            openActivity(Login.class);
                            SPUtils.clear(context);
                            finish();
                        } else if (response.getType().equals("SUCCESS")) {
                            // The content is itself JSON text, so it is parsed a second time into
                            // the item list.
                            List<DiZiModel> model = gson.fromJson(response.getContent(),
                                    new TypeToken<List<DiZiModel>>() {
                                    }.getType());
                            if (pageNumber == 1) {
                                ziModel.clear();
                            }
                            ziModel.addAll(model);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Any other type shows the server's content string as the message.
                            ToastUtils.showToast(context, response.getContent());
                        }
                    }

                });
    }

    private void initView() {
        button = (Button) findViewById(R.id.button);
        rmlist = (RefreshListView) findViewById(R.id.rmlist);
        fanh = (RadioButton) findViewById(R.id.fanh);
        next_button = (RelativeLayout) findViewById(R.id.next_button);
        fanh.setOnClickListener(this);
        button.setOnClickListener(this);



        // The adapter receives the ziModel instance itself, not a copy, so later clear and addAll
        // calls on ziModel reach it.
        adapter = new MyAdapterLiset(context, ziModel);
        rmlist.setAdapter(adapter);
        rmlist.setOnRefres(this);
        rmlist.setLoadMore(this);

        // The list is put into single-choice mode with row 0 checked. Separately, the row checkbox
        // in getView marks position 0.
        rmlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);// 设置单选
        rmlist.setSelected(true);
        rmlist.setSelection(0);
        rmlist.setItemChecked(0, true);

        next_button.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanh:
                finish();
                break;
            // Opens the add screen. When the user comes back, onResume reloads the list.
            case R.id.button:
                openActivity(TianJiaDiZhi.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more requests no further data and pageNumber never advances; this only hides the
        // footer.
        rmlist.hideFooterView();
    }

    @Override
    public void onRefresh() {
        // Sleeps 2 s off the UI thread, then resets the page and reloads on the UI thread.
        // address() is asynchronous, so the notify and hideHeaderView calls below run before the
        // response arrives. The new rows appear through address()'s own notify.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... unused) {
                SystemClock.sleep(2000);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                pageNumber = 1;
                address();
                adapter.notifyDataSetChanged();
                rmlist.hideHeaderView();
            }

        }.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the foreground. This covers the first start after
        // onCreate and returning from the add and edit screens.
        address();
    }

    public class MyAdapterLiset extends BaseAdapter {

        private final LayoutInflater mInflater;
        private final List<DiZiModel> data;

        public MyAdapterLiset(Context context, List<DiZiModel> models) {
            this.mInflater = LayoutInflater.from(context);
            this.data = models;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position as an Integer, not the DiZiModel. Callers wanting the record
            // must index the list.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // ViewHolder pattern: child views are looked up once per inflated row and cached in
            // the view tag for recycled rows.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.shouhuo_item, null);

                holder.title = (TextView) convertView.findViewById(R.id.name);
                holder.phone = (TextView) convertView.findViewById(R.id.dianhua);
                holder.dizi = (TextView) convertView.findViewById(R.id.dizi);

                holder.sanchulyout = (LinearLayout) convertView.findViewById(R.id.sanchu);
                holder.biajilayou = (LinearLayout) convertView.findViewById(R.id.bianji);
                holder.all_check = (CheckBox) convertView.findViewById(R.id.all_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final DiZiModel model = data.get(position);

            holder.title.setText(model.getRecevier());
            holder.phone.setText(model.getReceviePhone());
            holder.dizi.setText("收货地址：" + model.getDetailed());
            // Set on every bind because recycled rows keep their previous checked state; only
            // position 0 ends up checked.
            holder.all_check.setChecked(position == 0);
            holder.biajilayou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the id, receiver, phone and detail of this row into a
                    // SerializableUser. It is passed to XiuGaiDiZhi under the key
                    // "serializableUser".
                    SerializableUser serializableUser = new SerializableUser(
                            data.get(position).getId(), data.get(position).getRecevier(),
                            data.get(position).getReceviePhone(),
                            data.get(position).getDetailed()
                    );
                    Intent intent = new Intent(context, XiuGaiDiZhi.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serializableUser", serializableUser);

                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            holder.sanchulyout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is stored in the shared field before the dialog opens, and the
                    // confirm button reads it when it is clicked.
                    addressId = data.get(position).getId();
                    View view = mInflater.inflate(R.layout.sanchu_dialog, null);
                    // A new dialog is built on every delete click and replaces the one held in
                    // processDialog.
                    processDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
                    processDialog.setContentView(view, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

                    Window window = processDialog.getWindow();
                    // 设置显示动画
                    window.setWindowAnimations(R.style.main_menu_animstyle);
                    WindowManager.LayoutParams wl = window.getAttributes();
                    // Full width at x = 0 and wrap-content height. The attributes only take effect
                    // once pushed back to the dialog just below.
                    wl.x = 0;


                    wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // 设置显示位置
                    processDialog.onWindowAttributesChanged(wl);
                    // 设置点击外围不解散
                    processDialog.setCanceledOnTouchOutside(false);
                    processDialog.show();
                    // Cancel only closes the dialog; nothing is sent.
                    Button buttonNo = (Button)view.findViewById(R.id.button_no);
                    buttonNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            processDialog.dismiss();
                        }
                    });
                    Button buttonYes = (Button)view.findViewById(R.id.button_yes);
                    buttonYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = "https://app.shop.example/v1/m/address/del.jhtml";
                            RequestParams params = new RequestParams();
                            params.addHeader("token", SPUtils.gettoken(context));
                            // Posts the id stored when the dialog opened, together with the token
                            // header.
                            params.addBodyParameter("id", addressId);
                            Config.utils.send(HttpRequest.HttpMethod.POST, url,
                                    params, new RequestCallBack<String>() {

                                        @Override
                                        public void onFailure(HttpException error, String msg) {
                                            // On failure the dialog stays open, so the user can
                                            // retry or cancel.
                                            ToastUtils.showToast(context, "服务器更新中");

                                        }

                                        @Override
                                        public void onSuccess(ResponseInfo<String> responseInfo) {
                                            Gson gson = new Gson();
                                            ReturnData response = gson.fromJson(responseInfo.result,
                                                    new TypeToken<ReturnData>() {
                                                    }.getType());
                                            // Same forced logout as in address(), which also
                                            // closes the dialog before finishing.
                                            if (response.getContent().equals("700")) {
                                                ToastUtils.showToast(context, "你的账号已在其他手机设备登陆");
                                                Intent intent = new Intent("MAIN_ACTIVITY");
                                                sendBroadcast(intent);
                                                openActivity(Login.class);
                                                SPUtils.clear(context);
                                                processDialog.dismiss();
                                                finish();
                                            } else if (response.getType().equals("SUCCESS")) {
                                                // Removes by the position captured when this row was
                                                // bound. Because data is ziModel, the list itself
                                                // shrinks and the notify redraws it.
                                                data.remove(position);
                                                adapter.notifyDataSetChanged();
                                                processDialog.dismiss();
                                                ToastUtils.showToast(context, "已删除");
                                            } else {
                                                ToastUtils.showToast(context, response.getContent());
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
     * Caches one row's child views; each instance is stored as the tag of its inflated row view.
     */
    public final class ViewHolder {
        public TextView title;
        public TextView dizi;
        public TextView phone;

        private CheckBox all_check;
        private LinearLayout sanchulyout;
        private LinearLayout biajilayou;
    }
}
