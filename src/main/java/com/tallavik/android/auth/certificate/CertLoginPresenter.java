/*
 * Signs in by obtaining a signed certificate account, either from credentials or from a code and
 * state pair, and fetches a URL whose body is handed to the view. onExecuteLogin runs the
 * credential path synchronously and returns either the Account or the Exception, recording the
 * sign-in method on success. The other two methods each run one AsyncTask on the thread pool. Its
 * background step does the network work and returns a result or an Exception, and onPostExecute on
 * the main thread routes that object to the view or to respondBasedOnReturn.
 */
package com.tallavik.android.auth.certificate;

import android.accounts.Account;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.tallavik.android.auth.presenter.OOBELoginPresenter;
import com.tallavik.android.auth.utils.ConfigurationHelper;
import com.tallavik.android.auth.view.OOBEView;
import com.tallavik.android.core.ApiRequestHelper;
import com.tallavik.android.core.WSException;

public class CertLoginPresenter extends OOBELoginPresenter{
    private static final String TAG = "CertLoginPresenter";

    public CertLoginPresenter(Context context, OOBEView loginView) {
        super(context, loginView);
    }

    @Override
    protected Object onExecuteLogin(String username, String password, String dob, String firstName, String lastName, String gender) {
        try {
            Account signed = createSignedCertEmailPassword(username, password, gender, firstName, lastName);
            // The method is stored only after the certificate call succeeds; commit writes it
            // synchronously before the account is returned.
            ConfigurationHelper.getInstance(mContext).getPreferences().edit().putString("AUTHENTICATION_METHOD", AUTHENTICATION_METHOD.SIGNIN.toString()).commit();
            return signed;
        }catch(Exception ex){
            Log.e(TAG, Log.getStackTraceString(ex));
            return ex;
        }
    }


    /**
     * Runs a GET on the given URL expecting status 200 and gives the view either the response body
     * or an error message; it returns before the request finishes.
     */
    public void getRazerTokenFromResponse(final String getUrl){

        AsyncTask<String, Void, Object> task = new AsyncTask<String, Void, Object>() {
            @Override
            protected Object doInBackground(String... strings) {

                try{
                    String response = ApiRequestHelper.rawGet(getUrl, 200, null, null);
                    System.out.println("");
                    return response;
                } catch (WSException e) {
                    e.printStackTrace();
                    // A 202 whose message contains linking_required or tos_required is not treated
                    // as a failure: its message is returned as a String and so reaches onNonSDKSSI
                    // exactly like a normal body.
                    if(e.code == 202 &&
                            (e.getMessage().contains("linking_required") ||
                                    e.getMessage().contains("tos_required"))) {
                        return e.getMessage();
                    }
                    return e;
                } catch (Exception e){
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                // Any String is passed on as a successful result; anything else is an Exception
                // from the background step, and its message goes to the general failure callback.
                if(o instanceof String){
                    getLoginView().onNonSDKSSI((String) o);
                } else {
                    getLoginView().onLoginFailedGeneral(((Exception)o).getMessage());
                }
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getUrl);
    }

    /**
     * Returns true as soon as the task is queued, so the boolean says nothing about whether
     * sign-in succeeded; the outcome arrives later through respondBasedOnReturn.
     */
    public boolean startLoginUsingCop(String code, String state) {
        AsyncTask<String, Void, Object> task = new AsyncTask<String, Void, Object>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The view may be null here, in which case the start notice is skipped rather than
                // failing.
                if (getLoginView() != null) {
                    getLoginView().onLoginStart();
                }
            }

            @Override
            protected Object doInBackground(String... strings) {
                try{
                    // strings[0] is the code and strings[1] the state, in the order the array is
                    // built at the execute call below.
                    Account signedCert = createSignedCertCopToken(strings[0], strings[1],null,"","","");
                    System.out.print("");
                    return signedCert;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return ex;
                }
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                // Results are dropped when the task was cancelled or the activity can no longer
                // accept UI changes, so no view update reaches a screen that is gone.
                if (isCancelled()) {
                    return;
                } else if (!canActivityAcceptUIChanges()) {
                    return;
                }
                respondBasedOnReturn(o);
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{code, state});

        return true;
    }
}
