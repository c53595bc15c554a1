/*
 * Collects a real name and ID number, checks that both are filled in and that a login token is
 * stored, then sends them in an identity authentication request whose response goes to
 * IdentityAuthCallback while a loading dialog shows. initExtra reads the caller tag from the
 * "from" extra and prepares resultIntent with result set to failed. finishWithResult hands that
 * intent back with code 3 to AssetsFragment and code 1 to any other caller, and runs on the back
 * image, on the back key and on destroy.
 */
package com.talrira.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talrira.R;
import com.talrira.base.ActivityCallback;
import com.talrira.base.BaseActivity;
import com.talrira.domain.UserInfo;
import com.talrira.net.HttpRequest;
import com.talrira.net.RequestParams;
import com.talrira.parser.PassThroughParser;
import com.talrira.utils.PreferenceUtils;
import com.talrira.utils.ResourceUtils;
import com.talrira.utils.StringUtils;
import com.talrira.widget.LoadingDialog;

public class IdentityAuthActivity extends BaseActivity
{
    private ImageButton backButton;
    private TextView titleView;
    private Button submitButton;
    private EditText nameInput;
    private EditText idNumberInput;
    private HttpRequest authRequest;
    private ActivityCallback<String> authCallback;
    private String fromSource;
    Intent resultIntent;
    UserInfo userInfo;
    String realName;
    String idNumber;
    LoadingDialog submitLoadingDialog;

    @Override
    protected void initViews()
    {
        setContentView(R.layout.activity_identity_auth);
        submitLoadingDialog = new LoadingDialog(this);
        backButton = (ImageButton) findViewById(R.id.backimag);
        titleView = ((TextView) findViewById(R.id.title_tv));
        submitButton = (Button) findViewById(R.id.btn_submit);
        nameInput = (EditText) findViewById(R.id.input_name);
        idNumberInput = (EditText) findViewById(R.id.input_id_number);
    }

    @Override
    protected void initData()
    {
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void initListeners()
    {

    }

    @Override
    protected void initAdapters()
    {
        authCallback = new IdentityAuthCallback(this);
    }

    /**
     * Replaces idNumber with its first 3 and last 4 characters joined by five asterisks, e.g.
     * ABCDEFGHIJ becomes ABC*****GHIJ. Fewer than 4 characters make substring throw; with exactly
     * 5, ABCDE gives ABC*****BCDE, the kept parts overlapping.
     */
    final void maskIdNumber(String idNum)
    {
        StringBuilder masked = new StringBuilder();
        masked.append(idNum.substring(0, 3));
        masked.append("*****");
        masked.append(idNum.substring(idNum.length() - 4, idNum.length()));
        idNumber = masked.toString();
    }

    @Override
    public void initExtra()
    {
        fromSource = getIntent().getStringExtra("from");
        // The intent carries result=failed until it is changed, and every finishWithResult call
        // passes back this same instance.
        resultIntent = new Intent();
        resultIntent.putExtra("result", "failed");

        backButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bacicon));
        titleView.setText("实名认证");
        // Keeps the keyboard hidden on entry and resizes the window when it appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.backimag:
                // The result is set first so that finish() delivers it.
                finishWithResult();
                finish();
                break;
            case R.id.btn_submit:
                submitAuth();
                break;
        }
    }

    final void finishWithResult()
    {
        // Only the exact tag AssetsFragment gets code 3; a null or any other tag ends with code 1.
        if("AssetsFragment".equals(fromSource))
        {
            setResult(3, resultIntent);
        }
        else
        {
            if("RegisterActivity".equals(fromSource))
            {
                setResult(1, resultIntent);
            }

            setResult(1, resultIntent);
        }
    }

    private void submitAuth()
    {
        // Both inputs are trimmed, so input made only of whitespace counts as empty.
        realName = nameInput.getText().toString().trim();
        if(StringUtils.isEmpty(realName))
        {
            ResourceUtils.showToast("姓名不能为空");
            return;
        }

        idNumber = idNumberInput.getText().toString().trim();
        if(StringUtils.isEmpty(idNumber))
        {
            ResourceUtils.showToast("身份证号不能为空");
            return;
        }
        // A missing or cleared (logged-out) token stops the submit. The request is rebuilt on each
        // submit from the current inputs.
        String token = PreferenceUtils.getString("userToken", null);
        if(StringUtils.isEmpty(token))
        {
            ResourceUtils.showToast("您还没有登录");
            return;
        }
        authRequest = new HttpRequest("https://app.lending.example/app/person/identityAuthentication", this, RequestParams.buildIdentityInfo(this, token, idNumber, realName),
                new PassThroughParser());
        submitLoadingDialog.show();
        request(authRequest, authCallback);
    }

    @Override
    public void onBackPressed()
    {
        // 返回键关闭时也要在finish之前设置结果, 启动页才能收到
        finishWithResult();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy()
    {
        finishWithResult();
        super.onDestroy();
    }
}
