package com.r.pianob

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.piano.edll.ui.tabcenterleft.CenterLeftViewModel
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.route.PermissionCenterRouteGroup
import com.zaltabex.module_user.route.UserModuleRouteGroup
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.litepal.LitePal

/**
 * The application: Koin (the score view model of the Jiqiao tab), ARouter (the user-module and
 * privacy routes) and LitePal (video records).
 */
class App : BaseApplication() {

    override fun onCreate() {
        // super.onCreate() must run first: BaseApplication sets the shared instance and starts
        // utilcode's activity tracking there, and the trial dialog relies on both.
        super.onCreate()
        // One process may create more than one App (Robolectric makes one per test): start Koin afresh.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(module {
                // The view model is given the Application rather than an Activity, so it holds no
                // screen's context.
                viewModel { CenterLeftViewModel(androidApplication()) }
            })
        }
        initRouter()
        LitePal.initialize(this)
    }

    /**
     * ARouter finds its generated route classes by scanning the APK's dex files, which finds
     * nothing when the app does not run from a dex APK: the groups are registered by hand. Its
     * own group holds the interceptor service, which its after-init step looks up; that step ran
     * inside init() before the group was known, so it runs once more. init() runs only once per
     * process and keeps that App as the context it starts activities from; a process may create
     * more than one App (Robolectric makes one per test), so it is let run again for this one.
     */
    private fun initRouter() {
        // hasInit is ARouter's private static once-per-process flag; unless it is cleared, init()
        // below returns at once in every App after the first.
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        ARouter.init(this)
        val router = ARouter.getInstance()
        router.addRouteGroup(UserModuleRouteGroup())
        router.addRouteGroup(PermissionCenterRouteGroup())
        // ARouter's own group, which holds the interceptor service that afterInit looks up.
        router.addRouteGroup(`ARouter$$Group$$arouter`())
        // afterInit is private to _ARouter; it must come after the three addRouteGroup calls or it
        // finds no interceptor service.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter")
            .getDeclaredMethod("afterInit")
            .apply { isAccessible = true }
            .invoke(null)
    }
}
