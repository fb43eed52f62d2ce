/*
 * A dialog fragment that builds its AlertDialog in onCreateDialog and reaches its host activity
 * through GuestUpgradeInterface. Tapping sign-in calls onUpgrade, and the dialog then closes, so
 * onDimiss follows. The not-now button, back or an outside tap only dismisses it.
 */
package com.tallavik.android.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tallavik.android.ui.R;

/**
 * Asks a guest to sign in. Its button calls the host's onUpgrade; closing it calls onDimiss.
 */
public class FragmentGuestProfileUpgrade extends DialogFragment {

    public interface GuestUpgradeInterface {
        void onUpgrade();

        void onDimiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive button casts the activity without checking, so the host must implement
        // GuestUpgradeInterface.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.guest_upgrade_title)
                .setMessage(R.string.guest_upgrade_message)
                .setPositiveButton(R.string.guest_upgrade_sign_in, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((GuestUpgradeInterface) requireActivity()).onUpgrade();
                    }
                })
                .setNegativeButton(R.string.guest_upgrade_not_now, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Because of this check, a host that doesn't implement the interface just gets no dismiss
        // callback.
        if (getActivity() instanceof GuestUpgradeInterface) {
            ((GuestUpgradeInterface) getActivity()).onDimiss();
        }
    }
}
