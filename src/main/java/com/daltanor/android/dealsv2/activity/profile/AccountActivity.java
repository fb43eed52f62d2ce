/*
 * Profile screen that shows the signed-in user's ID, avatar with a blurred copy behind it,
 * nickname and birth date, all read from the authentication model's user data. A date picker and
 * an image picker start background saves on the thread-pool executor; the chosen value is kept in
 * a field before the task starts, the task sends it through the authentication model, and
 * onPostExecute dismisses the progress dialog and, on an OK status, writes the value into the user
 * data and views, or shows a toast otherwise. Nickname editing happens in NickNameActivity; on
 * return the label is reread from the user data. Most actions do nothing when there is no user
 * data.
 */
package com.daltanor.android.dealsv2.activity.profile;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tallavik.android.synapsesdk.UserDataV7;
import com.daltanor.android.dealsv2.util.ImageUtils;
import com.daltanor.android.dealsv2.widget.CircleImageView;
import com.tallavik.cortex.dealsv2.R;
import com.tallavik.cux.model.AccountCacher;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cux.model.SynapseAuthenticationModel;

import io.fabric.sdk.android.Fabric;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AccountActivity extends AppCompatActivity {

    @BindView(R.id.tvAccountRazerId)
    TextView tvAccountRazerId;
    @BindView(R.id.imgAccountProfile)
    CircleImageView imgAccountProfile;
    @BindView(R.id.tvAccountProfileNick)
    TextView tvAccountProfileNick;
    @BindView(R.id.btnRazerWeb)
    TextView btnRazerWeb;
    @BindView(R.id.layoutAccountNick)
    RelativeLayout layoutAccountNick;
    @BindView(R.id.tvAccountBirth)
    TextView tvAccountBirth;
    @BindView(R.id.imageAccountBlur)
    ImageView imageAccountBlur;

    /**
     * Source of all user data on this screen; every getUserDataV7 call goes through it.
     */
    private SynapseAuthenticationModel mAuthModel;
    /**
     * The request codes tell apart results in onActivityResult and onRequestPermissionsResult.
     */
    private static final int SELECT_IMAGE = 3433;
    private static final int TAG_NICK = 934;

    private static final int READ_EXTERNAL_STORAGE_CODE = 1234;
    /**
     * A new dialog is assigned for each save and dismissed in that task's onPostExecute.
     */
    private ProgressDialog pgBar;
    /**
     * Written on the main thread before the picture task starts, then read by its background step
     * and by onPostExecute.
     */
    private Bitmap newBitmap;

    private ImageLoader mImageLoader;
    private DisplayImageOptions options;
    /**
     * Holds the picked birth date between onDateSet and the end of the birth date task, which
     * reads it in both its steps.
     */
    private Date dateNew;

    private SimpleDateFormat simpleDateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        // Must be set before initView, because showProfile reaches the user data through this
        // model.
        mAuthModel = ModelCache.getInstance(this).getAuthenticationModel();

        tvAccountRazerId.setText(AccountCacher.getInstance(this).getRazerID());
        // Short date style in the configuration locale; set before initView because showProfile
        // uses it for the birth date.
        simpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT, this.getResources().getConfiguration().locale);
        initView();

        Answers.getInstance().logCustom(new CustomEvent("view_item")
                .putCustomAttribute("item_id", "main_screen")
                .putCustomAttribute("item_name", "profile")
                .putCustomAttribute("item_category", "profile"));
    }

    private void initView() {
        // The loader and options must exist before showProfile, which uses them when the avatar
        // has to come from a URL.
        initImageLoader(this);
        if (getUserDataV7() != null) {
            showProfile();
        }
    }

    public void initImageLoader(Context context) {
        // Image decoding threads run at lower priority, only one size of each image stays in
        // memory, disk files are named by MD5 and the newest request is served first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);

        // The large default profile image shows while loading, on failure and for an empty URL;
        // loaded images are cached in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.mipmap.profile_default_large)
                .showImageOnFail(R.mipmap.profile_default_large)
                .showImageForEmptyUri(R.mipmap.profile_default_large)
                .build();

        mImageLoader = ImageLoader.getInstance();
    }

    private void showProfile() {
        if (getUserDataV7() != null) {
            // A bitmap already held in the user data is shown directly; otherwise the avatar is
            // fetched from its URL.
            if (getUserDataV7().GetAvatar() != null) {
                imgAccountProfile.setImageBitmap(getUserDataV7().GetAvatar());
                // The blur works on a mutable copy instead of the avatar bitmap itself, at 0.4f
                // here; the picture task uses 1f.
                Bitmap bitmapProfile = getUserDataV7().GetAvatar()
                        .copy(getUserDataV7().GetAvatar().getConfig(), true);
                Bitmap bitmap = ImageUtils.blur(getApplicationContext(), bitmapProfile, 0.4f);
                imageAccountBlur.setImageBitmap(bitmap);
            } else {
                // The same URL is requested twice: once displayed into the profile view with the
                // options, and once loaded as a bitmap that is blurred for the background only
                // when the load returns a non-null image.
                mImageLoader.displayImage(getUserDataV7().GetAvatarUrl(), imgAccountProfile, options);
                ImageLoader.getInstance().loadImage(getUserDataV7().GetAvatarUrl(),new SimpleImageLoadingListener(){
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (loadedImage != null) {
                            Bitmap bitmap = ImageUtils.blur(getApplicationContext(), loadedImage, 0.4f);
                            imageAccountBlur.setImageBitmap(bitmap);
                        }
                    }
                });
            }
            // A null nickname or birth date leaves the label with its layout text.
            if (getUserDataV7().GetNickname() != null) {
                tvAccountProfileNick.setText(getUserDataV7().GetNickname());
            }
            if (getUserDataV7().GetBirthdate() != null) {
                tvAccountBirth.setText(simpleDateFormat.format(getUserDataV7().GetBirthdate()));
            }
        }
    }

    /**
     * The signed-in user's data, read from the sign-in model.
     */
    private UserDataV7 getUserDataV7() {
        // Returns null when the model has no user data, which is why callers check it.
        return mAuthModel.getUserDataV7();
    }

    @OnClick(R.id.imgAccountBack)
    void onBackOnClick() {
        onBackPressed();
    }

    @OnClick(R.id.layoutAccountBirth)
    void onBirthClick() {
        // With no user data the click does nothing.
        if (getUserDataV7() != null) {
            final Date dateOld;
            // The picker opens on the stored birth date, or on today when none is stored.
            if (getUserDataV7().GetBirthdate() != null) {
                dateOld = getUserDataV7().GetBirthdate();
            } else {
                dateOld = new Date();
            }

            DatePickerDialog datePickerDialog =
                    new DatePickerDialog(AccountActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            // A copy of the stored Date is used when present, so only its year,
                            // month and day change, its time of day is kept, and the stored date
                            // stays as it is until the save succeeds.
                            if (getUserDataV7().GetBirthdate() != null) {
                                dateNew = (Date) getUserDataV7().GetBirthdate().clone();
                            } else {
                                dateNew = new Date();
                            }
                            // Date counts years from 1900 and months from 0, as DatePicker reports
                            // months, so picking 15 March 1990 gives year 90, month 2 and day 15.
                            dateNew.setYear(year - 1900);
                            dateNew.setMonth(month);
                            dateNew.setDate(day);

                            // onPostExecute runs on the main thread, so it cannot run before this
                            // handler returns and pgBar is assigned below.
                            new RazerIdAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 1);

                            pgBar = ProgressDialog.show(AccountActivity.this, null,
                                    getString(R.string.nickname_saveing), true);
                        }
                    }, dateOld.getYear() + 1900, dateOld.getMonth(), dateOld.getDate());

            datePickerDialog.show();
        }
    }

    @OnClick(R.id.imgAccountProfile)
    void onCovertClick() {
        if (getUserDataV7() != null) {
                /* Check external SD card permission */
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        READ_EXTERNAL_STORAGE_CODE);
            } else {
                /* Has permission. Proceed. */
                chooseImage();
            }
        }
    }

    private void chooseImage() {
        try {
            // If no app handles the pick intent, startActivityForResult throws and the toast is
            // shown instead.
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            i.setType("image/*");
            startActivityForResult(i, SELECT_IMAGE);
        } catch (Exception e) {
            Toast.makeText(this, R.string.no_photo_picker_app, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the storage request is handled; a denial leaves the screen unchanged.
        if (requestCode == READ_EXTERNAL_STORAGE_CODE) {
            /* grantResults is empty if the request was cancelled */
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                chooseImage();
            }
        }
    }

    @OnClick(R.id.layoutAccountNick)
    void onNickClick() {
        if (getUserDataV7() != null) {
            Intent intent = new Intent(this, NickNameActivity.class);
            // The result is read under TAG_NICK in onActivityResult.
            startActivityForResult(intent, TAG_NICK);
        }
    }

    @OnClick(R.id.btnRazerWeb)
    void onWebClick() {
        // Opens the account URI from the string resource in whatever app handles ACTION_VIEW.
        Uri uri = Uri.parse(getString(R.string.account_uri_razer));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image is used only on RESULT_OK; if it cannot be decoded into a downscaled
        // bitmap, nothing is saved and no dialog appears.
        if (requestCode == SELECT_IMAGE) {
            if (resultCode == RESULT_OK) {
                // this is path to the selected image
                String filePath = data.getData().toString();
                // The picked content URI is turned into a string and parsed back into a Uri before
                // decoding.
                newBitmap = ImageUtils.getDownScaledBitmap(this, Uri.parse(filePath));

                if (newBitmap != null) {
                    pgBar = ProgressDialog.show(this, null,
                            getString(R.string.nickname_saveing), true);

                    new RazerPirctureAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 1);
                }
            }
        } else if (requestCode == TAG_NICK) {
            // The label is reread whatever the result code, so a cancelled edit shows the nickname
            // unchanged.
            tvAccountProfileNick.setText(getUserDataV7().GetNickname());
        }
    }

    /**
     * Uploads newBitmap as the profile picture and, on success, shows it and its blurred copy.
     */
    private class RazerPirctureAsyncTask extends AsyncTask<Integer, Void, SynapseAuthenticationModel.Status> {

        @Override
        protected SynapseAuthenticationModel.Status doInBackground(Integer... integers) {
            // Runs off the main thread because the model call may do network work.
            return mAuthModel.setProfilePicture1(newBitmap);
        }

        @Override
        protected void onPostExecute(SynapseAuthenticationModel.Status status) {
            // The dialog is dismissed before checking the status, so it closes on both outcomes.
            pgBar.dismiss();
            if (status.code == SynapseAuthenticationModel.Code.OK) {
                if (getUserDataV7() != null){
                    // Storing the bitmap in the user data makes later showProfile calls take the
                    // bitmap path instead of the URL.
                    getUserDataV7().SetAvatar(newBitmap);
                }
                imgAccountProfile.setImageBitmap(newBitmap);
                Bitmap bitmapProfile = newBitmap.copy(newBitmap.getConfig(), true);
                Bitmap bitmap = ImageUtils.blur(getApplicationContext(), bitmapProfile, 1f);
                imageAccountBlur.setImageBitmap(bitmap);
            } else {
                Toast.makeText(AccountActivity.this, getString(R.string.account_covert_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Saves dateNew as the birth date and, on success, stores and shows it.
     */
    private class RazerIdAsyncTask extends AsyncTask<Integer, Void, SynapseAuthenticationModel.Status> {

        @Override
        protected SynapseAuthenticationModel.Status doInBackground(Integer... integers) {
            return mAuthModel.SetBirthDate(dateNew);
        }

        @Override
        protected void onPostExecute(SynapseAuthenticationModel.Status saveResult) {
            pgBar.dismiss();
            if (saveResult.code == SynapseAuthenticationModel.Code.OK) {
                // The stored birth date changes only on an OK status; on failure dateNew is left
                // behind and the next onDateSet overwrites it.
                getUserDataV7().SetBirthdate(dateNew);
                tvAccountBirth.setText(simpleDateFormat.format(dateNew));
            } else {
                Toast.makeText(AccountActivity.this, getString(R.string.account_birth_fail), Toast.LENGTH_SHORT).show();
            }

        }
    }
}
