/*
 * Detail screen: loads one order by id, writes its fields as labelled lines into a single text
 * view, and closes when back is tapped.
 */
package com.galnoto.winning.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.galnoto.winning.R;
import com.galnoto.winning.api.ApiEngine;
import com.galnoto.winning.api.HttpSubscriber;
import com.galnoto.winning.bean.Order;

/**
 * 订单详情 of the order whose id comes as the String extra "orderId".
 */
public class ActivityOrderInfo extends BaseActivity {

    private TextView text_info;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_info);
        text_info = findViewById(R.id.text_info);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The id stays a String and goes to the server unchanged; OrderTest opens this screen with
        // the extra 1 taken from the first row.
        String orderId = getIntent().getStringExtra("orderId");
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getOrderInfo(orderId)).subscribe(new HttpSubscriber<Order>() {
            // Until a reply arrives the text stays as the layout sets it, and a failed request is
            // only logged, so the text then never fills.
            @Override
            public void onNext(Order order) {
                // String concatenation prints a null field as the text null.
                text_info.setText("订单号：" + order.getOrder_num()
                        + "\n类型：" + order.getType()
                        + "\n取货：" + order.getFrom_address() + "\n" + order.getFrom_name() + " " + order.getFrom_phone()
                        + "\n送达：" + order.getTo_address() + "\n" + order.getTo_name() + " " + order.getTo_phone()
                        + "\n备注：" + order.getRemark());
            }
        });
    }
}
