package com.tallavik.cux.view;

/**
 * What every presenter-driven screen offers its presenter: a progress dialog.
 */
public interface View {
    void showProgress(int title, int description, boolean cancellable);

    void hideProgress();
}
