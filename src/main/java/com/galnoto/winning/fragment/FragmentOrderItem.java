/*
 * Shows one tab of delivery orders in a pull-to-refresh list and lets the courier act on each
 * order. initView builds the row adapter and registers for EventRefreshOrder, and initData loads
 * the first page. getData fetches the list for the page type and the current user, then swaps the
 * list and the empty view. The row button sends doOrder, doGet or doOk by order state, and each
 * success posts EventRefreshOrder so every registered instance reloads. Address rows open an
 * external navigation app through a route-plan URI.
 */
package com.galnoto.winning.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.Order;
import com.galnoto.winning.event.EventRefreshOrder;
import com.galnoto.winning.global.Global;
import com.galnoto.winning.ui.activity.ActivityOrderInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentOrderItem extends BaseFragment {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;


    /**
     * Created in initView and refilled by getData, so initView must run before any getData call or
     * the callback hits a null adapter.
     */
    private QuickAdapter<Order> mAdapter;

    /**
     * Read from the arguments in initView and sent with the user id to getOrderList, so each page
     * asks for its own list.
     */
    private int type;

    /**
     * The type is kept in the arguments, so a page that the system recreates still has it. It picks
     * which list getOrderList returns for the current user.
     */
    public static FragmentOrderItem getInstance(int type) {
        FragmentOrderItem fragmentOrderItem = new FragmentOrderItem();
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        fragmentOrderItem.setArguments(arguments);
        return fragmentOrderItem;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_item;
    }

    @Override
    protected void initView() {
        // getArguments() is null unless the fragment was built through getInstance, so building it
        // another way fails here.
        type = getArguments().getInt("type");
        // Every row is bound from one Order; convert runs on each bind, including for recycled row
        // views.
        mAdapter = new QuickAdapter<Order>(getActivity(), R.layout.item_common_order) {
            @Override
            protected void convert(BaseAdapterHelper helper, final Order item) {

                // Listeners are set again on every bind, because a recycled row would otherwise
                // keep a listener that holds the order it showed before.
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ActivityOrderInfo.class);
                        // The id is sent as a String extra, so the reader has to fetch it as a
                        // String.
                        intent.putExtra("orderId", "" + item.getId());
                        startActivity(intent);
                    }
                });
                helper.setText(R.id.text_order_num, "订单号：" + item.getOrder_num());
                helper.setText(R.id.text_order_type, item.getType());
                helper.setText(R.id.text_from_address, item.getFrom_address());
                helper.setText(R.id.text_from_name, item.getFrom_name());
                helper.setText(R.id.text_from_phone, item.getFrom_phone());

                helper.setText(R.id.text_to_address, item.getTo_address());
                helper.setText(R.id.text_to_name, item.getTo_name());
                helper.setText(R.id.text_to_phone, item.getTo_phone());

                helper.setText(R.id.text_remark, "备注：" + item.getRemark());
                // Each branch sets both address rows and the button, because a recycled row
                // keeps whatever its last bind left. State 20 shows only from_address, 30 only
                // to_address, and 10 neither.
                if (item.getState() == 20) {
                    helper.setVisible(R.id.from_address, true);
                    helper.setVisible(R.id.to_address, false);
                    helper.setText(R.id.btn_ok, "确认取货");

                } else if (item.getState() == 30) {
                    helper.setVisible(R.id.from_address, false);
                    helper.setVisible(R.id.to_address, true);
                    helper.setText(R.id.btn_ok, "确认完成");
                } else if (item.getState() == 10) {
                    helper.setVisible(R.id.from_address, false);
                    helper.setVisible(R.id.to_address, false);
                    helper.setText(R.id.btn_ok, "立即抢单");
                } else {
                    helper.setVisible(R.id.from_address, false);
                    helper.setVisible(R.id.to_address, false);
                    helper.setText(R.id.btn_ok, "已送达");
                }

                // The action is chosen by the state when the click happens: 10 sends doOrder, 20
                // doGet and 30 doOk; any other state sends no request.
                helper.setOnClickListener(R.id.btn_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getState() == 10) {
                            doOrder(item.getId());
                        } else if (item.getState() == 20) {
                            doGet(item.getId());
                        } else if (item.getState() == 30) {
                            doOk(item.getId());
                        }
                    }
                });

                helper.setOnClickListener(R.id.from_address, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开高德
                        if (appIsInstalled(getActivity(), "com.autonavi.minimap")) {
                            openGaoDeNavi(getActivity(), item.getFrom_lat(), item.getFrom_lng(), item.getFrom_address());
                        } else {
                            Toast.makeText(context, "请先安装高德地图", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                helper.setOnClickListener(R.id.to_address, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开高德
                        if (appIsInstalled(getActivity(), "com.autonavi.minimap")) {
                            openGaoDeNavi(getActivity(), item.getTo_lat(), item.getTo_lng(), item.getTo_address());
                        } else {
                            Toast.makeText(context, "请先安装高德地图", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
        listView.setAdapter(mAdapter);
        // The guard stops a second register call if initView runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // A pull reloads the whole list; the spinner is stopped in getData's callbacks.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * On success it shows a toast and posts EventRefreshOrder, which reaches every registered
     * FragmentOrderItem, this one included, so all tabs reload. Failures go to HttpSubscriber's
     * default onError.
     */
    public void doOrder(int orderId){
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doOrder(orderId)).subscribe(new HttpSubscriber<String>() {
            @Override
            public void onNext(String s) {
                Toast.makeText(getActivity(), "操作成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new EventRefreshOrder());
            }
        });
    }

    /**
     * Works like doOrder but calls doGet, for orders in state 20.
     */
    public void doGet(int orderId){
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doGet(orderId)).subscribe(new HttpSubscriber<String>() {
            @Override
            public void onNext(String s) {
                Toast.makeText(getActivity(), "操作成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new EventRefreshOrder());
            }
        });
    }

    /**
     * Works like doOrder but calls doOk, for orders in state 30.
     */
    public void doOk(int orderId){
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doOk(orderId)).subscribe(new HttpSubscriber<String>() {
            @Override
            public void onNext(String s) {
                Toast.makeText(getActivity(), "操作成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new EventRefreshOrder());
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Called from initData, from a pull and from EventRefreshOrder; each call replaces the whole
     * list with the server's copy.
     */
    public void getData() {
        // Global.getUser() must return a user here, since its id is read at once.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getOrderList(type, Global.getUser().getId())).subscribe(new HttpSubscriber<List<Order>>() {
            @Override
            public void onNext(List<Order> orders) {
                // Clearing first keeps rows that the server no longer returns from staying on
                // screen.
                mAdapter.clear();
                mAdapter.addAll(orders);
                mAdapter.notifyDataSetChanged();
                // An empty result hides the list and shows empty_view; any other result does the
                // opposite, so both views are set on every load.
                if (orders.size() == 0) {
                    empty_view.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    empty_view.setVisibility(View.GONE);
                }
                // Only a load started by a pull leaves the layout refreshing, so loads from
                // initData or events skip the stop.
                if (smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Stopping here as well keeps the spinner from running forever after a failed
                // load.
                smartRefreshLayout.finishRefresh();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling refreshData on a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because getData's result changes views; posting it from a network
     * callback is safe for that reason.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventRefreshOrder eventRefreshOrder) {
        getData();
    }


    /**
     * The coordinates are appended as Java doubles and only the name is URI-encoded. For example,
     * lat 31.2, lon 121.5 and name "A B" give dlat=31.2&dlon=121.5&dname=A%20B.
     */
    public static void openGaoDeNavi(Context context, double lat, double lon, String name) {
        String uri = "amapuri://route/plan?sourceApplication=maxuslife&dlat=" + lat + "&dlon=" + lon + "&dname=" + Uri.encode(name) + "&dev=0&t=0";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    /**
     * Walks the whole installed-package list and compares names exactly; it returns false when the
     * list is null or has no match.
     */
    public boolean appIsInstalled(Context context, String pkg) {
        boolean appInstalled = false;
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String thisName = pinfo.get(i).packageName;
                if (thisName.equals(pkg)) {
                    appInstalled = true;
                    break;
                }
            }
        }
        return appInstalled;
    }
}
