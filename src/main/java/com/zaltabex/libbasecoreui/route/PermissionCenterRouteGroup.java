package com.zaltabex.libbasecoreui.route;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaltabex.libbasecoreui.ui.PrivacyActivity;

import java.util.Map;

/**
 * Route table of group "PermissionCenter", written by hand (ARouter's discovery finds no generated
 * tables here); register with ARouter.getInstance().addRouteGroup(new PermissionCenterRouteGroup()).
 */
public class PermissionCenterRouteGroup implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The key must equal the path in RouteMeta, and the group is the path's first segment.
        // null means no injected parameters. -1 and Integer.MIN_VALUE are the priority and extra
        // values that ARouter's generator writes when a route sets none.
        atlas.put("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY,
                PrivacyActivity.class, "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY", "PermissionCenter",
                null, -1, Integer.MIN_VALUE));
    }
}
