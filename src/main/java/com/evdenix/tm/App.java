/*
 * Sets up process-wide services when the app process starts: the logger, the OkUtil HTTP helper
 * pointed at SERVER, an embedded AndServer listening on port 8080, and WeChat SDK registration.
 * The static api field holds the WeChat instance once onCreate has run. sHA1 is a separate static
 * helper that formats the app's signing certificate digest as colon-separated hex.
 */
package com.evdenix.tm;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evdenix.tm.util.OkUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.Server;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class App extends Application {
    /**
     * Null until regToWx runs inside onCreate; anything reading it earlier gets null.
     */
    public static IWXAPI api;
    /** Backend host:port; the JVM system property tm.server points it at another machine. */
    public static final String SERVER = System.getProperty("tm.server", "203.0.113.10:9004");

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // Application.onCreate runs before any activity is created, so OkUtil is configured with
        // SERVER before screens issue requests.
        OkUtil.init(this, SERVER);
        // 1.创建AndServer服务器。
        Server.Builder builder = AndServer.serverBuilder();
        // 2.配置AndServer。
        builder.port(8080);
        // 3.执行AndServer。
        Server server = builder.build();
        if (!server.isRunning()) {
            server.startup();
        }
        regToWx();
    }

    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);

        //将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");

        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(new BroadcastReceiver() {

            // Repeats the registration each time WeChat sends ACTION_REFRESH_WXAPP, not just once
            // at startup.
            @Override
            public void onReceive(Context context, Intent intent) {

                // 将该app注册到微信
                api.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));
    }

    // 获取SHA1码
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is digested; a multi-signer package yields the fingerprint
            // of signatures[0] alone.
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF stops sign extension: byte -1 would otherwise print as
                // FFFFFFFF instead of FF.
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // Pads single-digit values, so 0x0A becomes "0A" and every byte takes exactly two
                // characters.
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon; a 20-byte SHA-1 gives 20 pairs and 19 colons, 59
            // characters in all.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only after one of the two caught exceptions, so callers must handle null.
        return null;
    }
}
