/*
 * Registers the user module's three activity routes in the atlas that ARouter looks paths up in.
 * Each entry is keyed by the same path it records in its RouteMeta, and every entry belongs to
 * group "usermodule", the first segment of each path.
 */
package com.zaltabex.module_user.route;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaltabex.module_user.ui.LoginActivity;
import com.zaltabex.module_user.ui.OpenVipActivity;
import com.zaltabex.module_user.ui.UserInfoActivity;

import java.util.Map;

/**
 * Route table of group "usermodule", written by hand (ARouter's discovery finds no generated
 * tables here); register with ARouter.getInstance().addRouteGroup(new UserModuleRouteGroup()).
 */
public class UserModuleRouteGroup implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Key and RouteMeta path must match, and the group must equal the path's first segment;
        // null params, priority -1 and extra Integer.MIN_VALUE are the same defaults on all three
        // entries.
        atlas.put("/usermodule/route/USER_LOGIN", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class,
                "/usermodule/route/USER_LOGIN", "usermodule", null, -1, Integer.MIN_VALUE));
        atlas.put("/usermodule/route/USER_OPEN_VIP_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, OpenVipActivity.class,
                "/usermodule/route/USER_OPEN_VIP_ACTIVITY", "usermodule", null, -1, Integer.MIN_VALUE));
        atlas.put("/usermodule/route/USER_INFO_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class,
                "/usermodule/route/USER_INFO_ACTIVITY", "usermodule", null, -1, Integer.MIN_VALUE));
    }
}
