/*
 * A title-less dialog built from one fixed layout that holds a content container, a title text
 * view and an OK button. The constructor inflates the layout and binds all three views, so the
 * setters can be called right after construction. Callers add their own views and set a title, and
 * the OK button hides the dialog instead of dismissing it.
 */
package com.tallavik.android.ui.widgets.rzrdialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.tallavik.android.ui.R;
import com.tallavik.android.ui.components.CuxV2AccentedButton;

class RzrDialog extends Dialog
{
    FrameLayout mCustomContentView;
    AppCompatTextView mTitleTv;
    CuxV2AccentedButton mOkButton;

    RzrDialog(@NonNull Context context)
    {
        super(context);
        init();
    }

    void setCustomContent(View view)
    {
        if(view != null){
            // Each call appends to the container, so views added earlier stay in place.
            mCustomContentView.addView(view);
        }
    }

    void setDialogTitle(String text){
        // A null or empty string hides the title, and any other text shows it again.
        if (TextUtils.isEmpty(text)){
            mTitleTv.setVisibility(View.GONE);
        }
        else{
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(text);
        }
    }

    void setDialogTitle(@StringRes int stringRes){
        // Zero leaves the title unchanged. Unlike the String overload, this never changes
        // visibility, so a title hidden earlier stays hidden.
        if (stringRes != 0){
            mTitleTv.setText(stringRes);
        }
    }

    private void init(){
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cux_dialog_custom);
        mCustomContentView = findViewById(R.id.rzr_dialog_content);
        mTitleTv = findViewById(R.id.rzr_dialog_title);
        mOkButton = findViewById(R.id.rzr_dialog_btn);
        mOkButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hide();
            }
        });
    }
}
