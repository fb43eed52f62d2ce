/*
 * Lets the user change their nickname. onCreate fills the field from the signed-in user's data,
 * with the cursor at the end. onSaveClick trims the input and rejects it with a toast if it is
 * empty, not 5 to 29 characters long, or unchanged. Otherwise it starts the nickname task and a
 * modal progress dialog. The task sends the nickName field through the authentication model off
 * the UI thread. On an OK status it updates the held user data and goes back; otherwise it shows a
 * failure toast.
 */
package com.daltanor.android.dealsv2.activity.profile;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.tallavik.android.synapsesdk.UserDataV7;
import com.tallavik.cortex.dealsv2.R;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cux.model.SynapseAuthenticationModel;

import io.fabric.sdk.android.Fabric;

public class NickNameActivity extends AppCompatActivity {

    @BindView(R.id.etNickname)
    EditText etNickname;
    private ProgressDialog pgBar;
    private String nickName;
    private SynapseAuthenticationModel mAuthModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.activity_nick_name);
        ButterKnife.bind(this);
        mAuthModel = ModelCache.getInstance(this).getAuthenticationModel();

        if(getUserDataV7() != null && getUserDataV7().GetNickname() != null) {
            etNickname.setText(getUserDataV7().GetNickname());
            // Places the cursor after the existing nickname so that typing appends to it.
            etNickname.setSelection(getUserDataV7().GetNickname().length());
        }
    }

    @OnClick(R.id.butn_save)
    void onSaveClick() {
        nickName = etNickname.getText().toString().trim();
        if(!TextUtils.isEmpty(nickName)){
            // For example, "abcd" (4 characters) and any 30-character name are refused, while
            // "abcde" (5 characters) passes.
            if (nickName.length() < 30 && nickName.length() >= 5){
                if(!nickName.equals(getUserDataV7().GetNickname())){
                    new RazerIdAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 1);
                    // The dialog is assigned after the task starts, but onPostExecute runs on the
                    // UI thread only after this click handler returns, so pgBar is already set
                    // when it is dismissed.
                    pgBar = ProgressDialog.show(this, null, getString(R.string.nickname_saveing), true);
                }
                else{
                    Toast.makeText(this, getString(R.string.nickname_tip_same), Toast.LENGTH_SHORT).show();
                }
            }
            else{
                Toast.makeText(this, getString(R.string.nickname_tip_length), Toast.LENGTH_SHORT).show();
            }
        }
        else{
            Toast.makeText(this, getString(R.string.nickname_tip_empty), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The signed-in user's data, read from the sign-in model.
     */
    private UserDataV7 getUserDataV7() {
        return mAuthModel.getUserDataV7();
    }

    @OnClick(R.id.imgNicknameBack)
    void onBackClick(){
        onBackPressed();
    }

    private class RazerIdAsyncTask extends AsyncTask<Integer, Void, SynapseAuthenticationModel.Status> {
        @Override
        protected SynapseAuthenticationModel.Status doInBackground(Integer... nulls) {
            // Reads the nickName field that onSaveClick set, which is the trimmed text from when
            // save was pressed.
            return mAuthModel.SetNickname(nickName);
        }

        @Override
        protected void onPostExecute(SynapseAuthenticationModel.Status result) {
            pgBar.dismiss();
            if (result.code == SynapseAuthenticationModel.Code.OK) {
                // Updates the user data returned by the model so that a later save compares
                // against the new name.
                getUserDataV7().SetNickname(nickName);
                onBackPressed();
            } else {
                Toast.makeText(NickNameActivity.this, getString(R.string.nickname_save_fail), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
