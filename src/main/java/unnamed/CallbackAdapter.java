package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.brivaza.base.bean.Rest;
import com.brivaza.base.ui.activity.InstallWxApkActivity;
import com.brivaza.base.ui.activity.InstallWxApkActivity$tryParse$1$1;
import com.brivaza.base.utils.PermissionUtils$requirePermissionWith$1;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.evrato.talkmaster.en.moudle.ali.AliLogin;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback object for four interfaces. kind records which constructor ran, and target holds the
 * one owner object that every callback casts back to. A callback invoked on an instance built for
 * another kind casts target to the wrong type.
 */
public final class CallbackAdapter
        implements
        TaskRunner.Work,
        DatabaseSupport.CursorMapper,
        PermissionResultCallback,
        AuthUIControlClickListener {
    public final int kind;
    public final Object target;

    /**
     * Groups cursor rows by the long in column 0. Each id gets its own set, created on first
     * sight, holding entries built from columns 1 and 2. Reading stops when moveToNext returns
     * false, and the cursor is not closed here. The result is the mutated map, and null is
     * returned.
     */
    @Override
    public Object apply(Object object) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) object;
        EncodingName encodingName = DatabaseSupport.DEFAULT_ENCODING;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet();
                map.put(id, set);
            }
            set.add(new DatabaseSupport.MetadataEntry(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }


    @Override
    public void onClick(String code, Context context, String jsonStr) {
        AliLogin login = (AliLogin) this.target;
        Intrinsics.checkNotNullParameter(login, "this$0");
        JSONObject json = null;
        try {
            json = !TextUtils.isEmpty(jsonStr) ? new JSONObject(jsonStr) : null;
        } catch (JSONException unused) {
            json = new JSONObject();
        }
        if (code != null) {
            // Each case confirms the exact code with equals, because different strings can share a
            // hash code.
            switch (code.hashCode()) {
                case 1620409945: {
                    if (!code.equals("700000")) {
                        return;
                    }
                    Logger4 logger = login.getLogger();
                    if (logger.enabled) {
                        Log.e(logger.tag, "点击了授权页默认返回按钮");
                    }
                    // Codes 700000, 700010 and 700011 all end the login with the same failure
                    // result, code 10002. Code 700001 only logs.
                    login.handleLoginResult(Rest.RestFactory.failureWithDefaults(Rest.Companion, null, 10002, null, null, 13));
                    break;
                }
                case 1620409946: {
                    if (!code.equals("700001")) {
                        return;
                    }
                    Logger4 logger = login.getLogger();
                    if (logger.enabled) {
                        Log.e(logger.tag, "点击了授权页默认切换其他登录方式");
                    }
                    break;
                }
                case 1620409947: {
                    if (!code.equals("700002")) {
                        return;
                    }
                    // For 700002 to 700004 a null or empty jsonStr leaves json null, so this check
                    // fails instead of reading a default.
                    Intrinsics.checkNotNull(json);
                    if (!json.optBoolean("isChecked")) {
                        Logger4 logger = login.getLogger();
                        if (logger.enabled) {
                            Log.e(logger.tag, "同意服务条款才可以登录");
                        }
                    }
                    break;
                }
                case 1620409948: {
                    if (!code.equals("700003")) {
                        return;
                    }
                    Intrinsics.checkNotNull(json);
                    boolean checked = json.optBoolean("isChecked");
                    // The checkbox state is copied both to isAuthPageVisible and to the auth
                    // helper.
                    login.isAuthPageVisible = checked;
                    login.getAuthHelper().setProtocolChecked(checked);
                    login.getLogger().log("checkbox状态变为" + checked);
                    break;
                }
                case 1620409949: {
                    if (!code.equals("700004")) {
                        return;
                    }
                    Logger4 logger = login.getLogger();
                    Intrinsics.checkNotNull(json);
                    logger.log("点击协议，name: " + json.optString("name") + ", url: " + json.optString("url"));
                    break;
                }
                case 1620409976: {
                    if (!code.equals("700010")) {
                        return;
                    }
                    Logger4 logger = login.getLogger();
                    if (logger.enabled) {
                        Log.e(logger.tag, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                    }
                    login.handleLoginResult(Rest.RestFactory.failureWithDefaults(Rest.Companion, null, 10002, null, null, 13));
                    break;
                }
                case 1620409977: {
                    if (!code.equals("700011")) {
                        return;
                    }
                    Logger4 logger = login.getLogger();
                    if (logger.enabled) {
                        Log.e(logger.tag, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                    }
                    login.handleLoginResult(Rest.RestFactory.failureWithDefaults(Rest.Companion, null, 10002, null, null, 13));
                    break;
                }
            }
        }
    }

    @Override
    public Object compute() {
        // Kind 0 resets the store and kind 1 returns it. Every other kind reloads the active
        // requests and schedules each one again with 1.
        switch (kind) {
            case 0: {
                ((TaskScheduler) target).store.reset();
                return null;
            }
            case 1: {
                return ((DroppedEventLogger) target).getStore();
            }
            default: {
                Reconciler reconciler = (Reconciler) target;
                for (TaskRequest request : reconciler.eventStore.loadActiveRequests()) {
                    reconciler.scheduler.schedule(request, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void onPermissionResult(boolean granted, List list, List list2) {
        // Only kind 6 goes to the install activity. Every other kind casts target to
        // UnaryFunction, which matches the kind 7 constructor.
        switch (kind) {
            case 6: {
                InstallWxApkActivity installWxApkActivity = (InstallWxApkActivity) target;
                int i = InstallWxApkActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(installWxApkActivity, "this$0");
                if (granted) {
                    installWxApkActivity.tryParse();
                    return;
                }
                // When permission is denied, an error is shown with a callback bound to this
                // activity. tryParse is not called.
                installWxApkActivity.showError("安装APK需要授权文件读写权限", new InstallWxApkActivity$tryParse$1$1(installWxApkActivity));
                return;
            }
            default: {
                PermissionUtils$requirePermissionWith$1.onPermissionResult((UnaryFunction) target, granted, list, list2);
                return;
            }
        }
    }

    public CallbackAdapter(InstallWxApkActivity installWxApkActivity) {
        kind = 6;
        target = installWxApkActivity;
    }

    /**
     * No switch reads kind 8. This instance is used through onClick, which casts target without
     * checking kind.
     */
    public CallbackAdapter(AliLogin aliLogin) {
        kind = 8;
        target = aliLogin;
    }

    public CallbackAdapter(DroppedEventLogger droppedEventLogger) {
        kind = 1;
        target = droppedEventLogger;
    }

    public CallbackAdapter(UnaryFunction unaryFunction) {
        kind = 7;
        target = unaryFunction;
    }

    public CallbackAdapter(TaskScheduler taskScheduler) {
        kind = 0;
        target = taskScheduler;
    }

    public CallbackAdapter(Reconciler reconciler) {
        kind = 2;
        target = reconciler;
    }
}
