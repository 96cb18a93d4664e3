/*
 * Collects a feedback message and optional contact text, then posts them with device details as
 * JSON to a fixed feedback endpoint. A tap on the submit button reaches onClick, which checks the
 * content box and calls submitFeedback. That method builds the body and queues the request on
 * OkHttp. The network callbacks run off the main thread, so they only send message 0 or 1 to
 * handler, which shows the toast and closes the screen on the thread that created it.
 */
package com.elnenia.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.WbR9Pfpeo.STfPga.R;
import com.common.lib.util.StatusBarUtil;
import com.poem.base.BaseActivity;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    public ImageButton backButton;
    public TextView titleView;
    public EditText contactEdit;
    public EditText contentEdit;
    public Button submitButton;
    /**
     * Created while the activity is constructed, so this no-argument Handler is tied to the main
     * thread's looper. Message 0 arrives for a failed or non-2xx request and 1 for success; both
     * end the screen after the toast.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(FeedBackActivity.this, getString(R.string.feedback_fail), Toast.LENGTH_SHORT).show();
                    FeedBackActivity.this.finish();
                    break;
                case 1:
                    Toast.makeText(FeedBackActivity.this, getString(R.string.feedback_success), Toast.LENGTH_SHORT).show();
                    FeedBackActivity.this.finish();
                    break;
                // Any other code is ignored and the screen stays open.
                default:

                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        //以下为沉浸式状态栏代码
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //设置失败时使用半透明黑色状态栏
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        backButton = (ImageButton) findViewById(R.id.title_back);
        titleView = (TextView) findViewById(R.id.title_text);
        submitButton = (Button) findViewById(R.id.submitBtn);
        contactEdit = (EditText) findViewById(com.synotor.jump.R.id.showTitle);
        contentEdit = (EditText) findViewById(com.synotor.jump.R.id.split_action_bar);

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        titleView.setText(getResources().getString(R.string.more_feedback));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                // Only the content box is required and nothing is sent while it is empty; an empty
                // contact box is sent as it is.
                if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                    Toast.makeText(this, getString(R.string.feedback_empty), Toast.LENGTH_SHORT).show();
                } else {
                    // Exceptions from building the JSON body are printed and dropped, so the
                    // screen stays open with no toast.
                    try {
                        submitFeedback();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Reads both edit boxes, so it must run after onCreate has bound them. Each call builds a new
     * client and sends one request, and the outcome reaches the user only through handler.
     */
    public final void submitFeedback() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().build();
        JSONObject obj = new JSONObject();
        String userInfo = "";
        // A failure while collecting device details is swallowed here, leaving userInfo as the
        // empty string set above while contact and content are still sent.
        try {

            String SDK_VERSION =
                    android.os.Build.VERSION.SDK;
            String RELEASE =
                    android.os.Build.VERSION.RELEASE;
            String DEVICE =
                    android.os.Build.MODEL;
            String PRODUCT =
                    android.os.Build.BRAND;
            String COUNTRY = "";
            // From API 24 the country comes from the first entry of the user's locale list; older
            // releases fall back to the default Locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                COUNTRY = LocaleList.getDefault().get(0).getCountry();
            } else {
                COUNTRY = Locale.getDefault().getCountry();
            }
            String screenRes = StatusBarUtil.getScreenResolution(FeedBackActivity.this);
            String versionName = null;// Get version
            PackageManager packageManager = getPackageManager();
            // A missing package entry leaves versionName null, and org.json's put removes the key
            // for a null value, so the field is then absent from userInfo.
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("apiVersion", SDK_VERSION);
            jsonObj.put("releaseVersion", RELEASE);
            jsonObj.put("deviceModel", DEVICE);
            jsonObj.put("brand", PRODUCT);
            jsonObj.put("country", COUNTRY);
            jsonObj.put("screenRes", screenRes);
            jsonObj.put("versionName", versionName);
            // The device details travel as a serialized JSON string inside the outer object, not
            // as a nested object.
            userInfo = jsonObj.toString();
        } catch (Exception e) {
        }
        obj.put("userInfo", userInfo);
        obj.put("contact", contactEdit.getText().toString());
        obj.put("content", contentEdit.getText().toString());

        obj.put("app", "songpoem");        //标记程序名称
        String json = obj.toString();

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

        RequestBody body =
                RequestBody.create(mediaType, json);

        Request.Builder request = new
                Request.Builder().url(HttpUrl.get("http://server.example/currency/api/v1/feedback")).method("POST", body);
        Call call =
                client.newCall(request.build());
        // enqueue returns at once and runs the call on OkHttp's own threads, which is why the
        // callbacks only post to handler instead of touching views.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors, timeouts and cancellation all take the failure path.
                handler.sendEmptyMessage(0);
            }

            // Only a 2xx answer counts as success; an error status shows the failure toast.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handler.sendEmptyMessage(response.isSuccessful() ? 1 : 0);
                // Closing the response releases its connection; the body is never read.
                response.close();
            }
        });
    }


}
