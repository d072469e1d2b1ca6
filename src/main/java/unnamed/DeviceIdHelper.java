package unnamed;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.brivaza.base.utils.GsonUtils;
import com.evrato.talkmaster.en.core.deviceid.OAIDCert;

import java.lang.reflect.Type;

/**
 * 设备号辅助类
 */
public class DeviceIdHelper {

    public static DeviceIdHelper instance;

    static {
        // The native library loads during class initialization, before any method runs. If loading
        // fails, the class cannot be used.
        System.loadLibrary("msaoaidsec");
    }

    public boolean certLoaded = false;
    public CertCache certLazy = null;


    /**
     * 加载证书文件
     *
     * @param application 上下文
     */
    public final void initCert(Context application) {
        // certLoaded turns true only when InitCert returns true. A missing cert or a failed init
        // leads to another attempt on the next call.
        if (certLoaded) {
            return;
        }
        String certData;
        OAIDCert mCert = OaidCertStore.cachedCert;
        boolean isNotNullAndValid = mCert != null && mCert.isValid();
        CertInfo certInfo;
        // The lookup order is the in-memory cert, then the cache file, then the asset.
        if (isNotNullAndValid) {
            //情况1: 本地已经存了一份有效的证书
            certInfo = (CertInfo) OaidCertStore.loggerDelegate.getValue();
            if (certInfo.enabled) {
                Log.e(certInfo.tag, "getCert from mCert");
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
                if (certInfo.enabled) {
                    Log.e(certInfo.tag, "getCert from cacheFile");
                }
                // A cert from the cache file is kept in memory for later calls. A cert read from
                // the asset is not.
                OaidCertStore.cachedCert = cachedCert;
                certData = cachedCert.getData();
            } else {
                //情况3: 缓存文件也没有, 只能去asset拿了
                certInfo = appStore.getLogger();
                if (certInfo.enabled) {
                    Log.e(certInfo.tag, "getCert from assets");
                }
                certData = null;

                String json = AssetReader.readText(application, "com.evrato.talkmaster.en.cert");
                OAIDCert cert = null;
                if (json != null) {
                    Type type = (new CertTypeToken()).getType();
                    cert = (OAIDCert) GsonUtils.fromJson(json, type);
                }
                if (cert != null) {
                    certData = cert.getData();
                }
            }
        }
        // Without any cert data, neither InitCert nor the timeout is called.
        if (certData == null) {
            return;
        }
        // 初始化证书
        certLoaded = MdidSdkHelper.InitCert(application, certData);
        // 设置 SDK 的超时时间为 5 秒
        MdidSdkHelper.setGlobalTimeout(1000 * 5);
    }

}
