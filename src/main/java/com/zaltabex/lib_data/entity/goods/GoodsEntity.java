package com.zaltabex.lib_data.entity.goods;

/**
 * One VIP offer: its name, the struck-through original price and the price paid (whole yuan),
 * as listed in assets/goods.json.
 */
public class GoodsEntity {
    /**
     * The fields keep the snake_case names of the keys in goods.json.
     */
    private String goods_name;
    private int original_price;
    private int goods_price;

    public String getGoods_name() {
        return goods_name;
    }

    public int getOriginal_price() {
        return original_price;
    }

    public int getGoods_price() {
        return goods_price;
    }
}
