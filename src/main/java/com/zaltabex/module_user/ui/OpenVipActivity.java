/*
 * Loads the VIP offers from assets/goods.json with Gson when the view is set up, and shows them in
 * a horizontal list through VipPriceAdapter. goodsList and the adapter are built from the same
 * list, so the adapter's current position indexes goodsList directly. On commit that offer goes to
 * PayStandIn.pay: true closes the screen, false shows a toast.
 */
package com.zaltabex.module_user.ui;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ll.l_lib.base.BaseActivity;
import com.zaltabex.lib_data.entity.goods.GoodsEntity;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.adapter.VipPriceAdapter;
import com.zaltabex.module_user.databinding.ActivityOpenVipBinding;
import com.zaltabex.module_user.pay.PayStandIn;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Open-VIP screen (route /usermodule/route/USER_OPEN_VIP_ACTIVITY): the VIP offers from
 * assets/goods.json as cards, the tapped one selected; paying buys the selected offer.
 */
public class OpenVipActivity extends BaseActivity<ActivityOpenVipBinding> {
    /**
     * Same list instance the adapter was given, so positions from adapter.getCurrentPosition() are
     * indices into it.
     */
    private List<GoodsEntity> goodsList;
    private VipPriceAdapter adapter;

    @Override
    public void initView() {
        goodsList = loadGoods();
        adapter = new VipPriceAdapter(this, goodsList);
        getBinding().rclGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().rclGoods.setAdapter(adapter);
        getBinding().ivBack.setOnClickListener(v -> finish());
        getBinding().tvCommit.setOnClickListener(v -> {
            // Relies on the adapter's current position being a valid index into goodsList at the
            // moment of the click.
            if (PayStandIn.pay(goodsList.get(adapter.getCurrentPosition()))) {
                finish();
            } else {
                Toast.makeText(this, R.string.pay_not_completed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private List<GoodsEntity> loadGoods() {
        // try-with-resources closes the reader, and with it the asset stream, whether parsing
        // succeeds or throws; UTF-8 is fixed so decoding does not depend on the platform default.
        try (Reader reader = new InputStreamReader(getAssets().open("goods.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<GoodsEntity>>() {}.getType());
        } catch (IOException e) {
            // An unreadable asset becomes an unchecked exception, so initView fails instead of
            // showing an empty list.
            throw new IllegalStateException("assets/goods.json missing", e);
        }
    }
}
