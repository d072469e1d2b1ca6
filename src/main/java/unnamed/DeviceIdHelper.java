/*
 * Sets up the MSA device-identifier SDK with an OAID certificate for a process-wide instance from
 * getInstance. initCert takes the certificate text from the first source that yields one: the
 * in-memory OaidCertStore.cachedCert if it is valid, then the store's cache file, then a JSON
 * asset parsed with Gson. It passes that text to MdidSdkHelper.InitCert and sets the SDK's global
 * timeout. The certLoaded flag stores the result of InitCert, so later calls return early only
 * after a successful init.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.brivaza.base.utils.GsonUtils;
import com.evrato.talkmaster.en.core.deviceid.OAIDCert;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 设备号辅助类
 */
public class DeviceIdHelper {

    public static DeviceIdHelper instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized DeviceIdHelper getInstance() {
        if (instance == null) {
            instance = new DeviceIdHelper();
        }
        return instance;
    }

    static {
        // The native library loads during class initialization, before any method runs. If loading
        // fails, the class cannot be used.
        // The library ships with the MSA SDK; where it is absent, InitCert/InitSdk report the
        // failure instead.
        try {
            System.loadLibrary("msaoaidsec");
        } catch (UnsatisfiedLinkError e) {
            Log.e("DeviceIdHelper", "msaoaidsec not loaded", e);
        }
    }

    /**
     * False until InitCert reports success, so a failed or skipped init is tried again on the next
     * initCert call.
     */
    public boolean certLoaded = false;
    public CertCache<String> certLazy = null;


    /**
     * 加载证书文件
     *
     * @param application 上下文
     */
    public final void initCert(Context application) {
        if (certLoaded) {
            return;
        }
        String certData;
        OAIDCert mCert = OaidCertStore.cachedCert;
        // A cached certificate that is null or fails isValid falls through to the cache file.
        boolean isNotNullAndValid = mCert != null && mCert.isValid();
        Logger4 certInfo;
        if (isNotNullAndValid) {
            //情况1: 本地已经存了一份有效的证书
            certInfo = OaidCertStore.INSTANCE.getLogger();
            if (certInfo.getEnabled()) {
                Log.e(certInfo.getTag(), "getCert from mCert");
            }
            //使用本地证书
            OAIDCert mCert2 = OaidCertStore.cachedCert;
            certData = mCert2.getData();
        } else {
            //情况2: 本地没有一份有效的证书, 看有没有缓存文件
            OaidCertStore appStore = OaidCertStore.INSTANCE;
            OAIDCert cachedCert = appStore.loadCert();
            if (cachedCert != null) {
                //使用缓存文件
                certInfo = appStore.getLogger();
                if (certInfo.getEnabled()) {
                    Log.e(certInfo.getTag(), "getCert from cacheFile");
                }
                // The certificate read from the file is put in memory, so the next call that
                // reaches this point can take the first branch if the certificate is valid.
                OaidCertStore.cachedCert = cachedCert;
                certData = cachedCert.getData();
            } else {
                //情况3: 缓存文件也没有, 只能去asset拿了
                certInfo = appStore.getLogger();
                if (certInfo.getEnabled()) {
                    Log.e(certInfo.getTag(), "getCert from assets");
                }
                certData = null;

                // readText may return null, and then cert stays null and certData remains null. A
                // certificate parsed from the asset is not stored in cachedCert, so a later retry
                // reads the asset again.
                String json = AssetReader.readText(application, "com.evrato.talkmaster.en.cert");
                OAIDCert cert = null;
                if (json != null) {
                    Type type = TypeToken.get(OAIDCert.class).getType();
                    cert = (OAIDCert) GsonUtils.fromJson(json, type);
                }
                if (cert != null) {
                    certData = cert.getData();
                }
            }
        }
        // If no source yields certificate text, the SDK is not touched at all, including the
        // timeout, and certLoaded stays false.
        if (certData == null) {
            return;
        }
        // 初始化证书
        certLoaded = MdidSdkHelper.InitCert(application, certData);
        // 设置 SDK 的超时时间为 5 秒
        MdidSdkHelper.setGlobalTimeout(1000 * 5);
    }

}
