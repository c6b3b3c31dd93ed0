/*
 * Shows a server-hosted image page in a WebView and lets the user save a long-pressed image to
 * external storage. onCreate copies the OkHttp cookies into the WebView's cookie store before
 * loading, so page requests carry the same session. A long press on an image opens a confirm
 * dialog. Confirming downloads the image on a new thread through url2bitmap, which decodes it and
 * passes it to save2Album, and onSaveSuccess then asks the media scanner to index the file. Toasts
 * raised on the worker thread are posted through runOnUiThread.
 */
package com.evdenix.tm.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.evdenix.tm.App;
import com.evdenix.tm.R;
import com.evdenix.tm.util.OkUtil;
import com.orhanobut.logger.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import okhttp3.Cookie;

public class WebviewActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = findViewById(R.id.webView);
        Intent intent = getIntent();
        String url = intent.getStringExtra("poiid");
        // Cookies are copied before loadUrl so the first page request already sends them.
        syncCookie(WebviewActivity.this);
        webView.getSettings().setJavaScriptEnabled(true);
        url = App.SERVER + "/pdf/images/" + url;
        Logger.d(url);
        webView.loadUrl("http://" + url);

        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // The hit test tells what lies under the press. Only image hits are handled, and
                // returning false for anything else lets the default long-press handling run.
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                //如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    //弹出保存图片的对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(WebviewActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //获取图片的路径
                            final String picture = hitTestResult.getExtra();
                            // The download runs on a new thread because Android does not allow
                            // network access on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    url2bitmap(picture);
                                }
                            }).start();

                        }
                    });
                    builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create().show();
                    // Returning true consumes the long press so no other handler acts on it.
                    return true;
                }
                return false;
            }
        });
    }

    //将ur路径转成bitmap
    public void url2bitmap(String url) {
        try {
            URL imageUrl = new URL(url);
            URLConnection connection = imageUrl.openConnection();
            // The content length sizes the read buffer. It is -1 when the server sends no length,
            // and then the default buffer size is used.
            int length = ((HttpURLConnection) connection).getContentLength();

            connection.connect();

            // 下载图片
            InputStream inputStream = connection.getInputStream();
            // 没有长度信息时使用默认缓冲区大小
            BufferedInputStream bis = length > 0
                    ? new BufferedInputStream(inputStream, length)
                    : new BufferedInputStream(inputStream);

            // bitmap即为下载的图片
            Bitmap bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            inputStream.close();

            // decodeStream returns null for data it cannot decode; in that case nothing is saved
            // and no toast is shown.
            if (bitmap != null) {
                save2Album(bitmap, url);
            }
        } catch (Exception e) {
            // Any failure here, such as a malformed URL or a failed read, is reported on the UI
            // thread because this method runs on the worker thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WebviewActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    private void save2Album(Bitmap bitmap, String url) {
        // Images go into one fixed folder at the external storage root; mkdir creates only that
        // single level.
        File folder = new File(Environment.getExternalStorageDirectory(), "相册名称");
        if (!folder.exists()) {
            folder.mkdir();
        }
        // The file name is the URL's last path segment, so .../img/a.png saves as a.png. An
        // existing file of that name is overwritten, and the bitmap is always written as JPEG at
        // quality 100, whatever the extension.
        String[] name = url.split("/");
        File file = new File(folder, name[name.length - 1]);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                fos.close();
            }

            // Reached only when the file was written without an IOException.
            onSaveSuccess(file);
        } catch (IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WebviewActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    private void onSaveSuccess(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //插入图库
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                sendBroadcast(scanIntent);
                Toast.makeText(WebviewActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 同步一下cookie
     */
    public boolean syncCookie(String url, String cookies) {
        // Before Lollipop, CookieManager needs a CookieSyncManager instance to exist; from
        // Lollipop on, it works without one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookies);
        String newCookies = cookieManager.getCookie(url);
        // Returns true when the store holds any cookie for url after setting it, including cookies
        // that were already there.
        return TextUtils.isEmpty(newCookies) ? false : true;
    }

    /**
     * Copies each cookie held by OkUtil into the WebView store under App.SERVER. Session cookies
     * are removed first, so only the copied session values and persistent cookies remain.
     */
    private void syncCookie(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();

        List<Cookie> cookieList = OkUtil.listCookie();
        for (int i = 0; i < cookieList.size(); i++) {
            Cookie cookie = cookieList.get(i);
            // Only name=value is passed, so the domain, path and expiry of the OkHttp cookie are
            // not copied; the WebView applies the cookie to App.SERVER.
            cookieManager.setCookie(App.SERVER, cookie.name() + "=" + cookie.value());
        }

        // sync pushes the cookie changes made above into the WebView's persistent store.
        CookieSyncManager.getInstance().sync();

    }
}
