// Stand-in for the outside billing SDK (WeChat Pay / Alipay) behind the open-VIP screen, which
// cannot be reached here: every payment comes back not completed.
package com.zaltabex.module_user.pay;

import com.zaltabex.lib_data.entity.goods.GoodsEntity;

public class PayStandIn {

    /** Pays for the goods; true only when the payment completed. */
    public static boolean pay(GoodsEntity goods) {
        return false;
    }
}
