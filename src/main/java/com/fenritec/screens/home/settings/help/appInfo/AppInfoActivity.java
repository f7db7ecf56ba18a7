/*
 * Shows the installed app's version name under a titled toolbar whose back action finishes the
 * screen. The version is read from the package manager when the views are set up. Any failure
 * blanks the text and is logged instead of being thrown.
 */
package com.fenritec.screens.home.settings.help.appInfo;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenritec.R;
import com.fenritec.base.BaseActivity;
import com.fenritec.databinding.ActivityAppInfoBinding;
import com.fenritec.utils.ExceptionHandler;
import com.fenritec.view.CustomToolbarSettings;

public class AppInfoActivity extends BaseActivity {
    /**
     * Log tag passed to ExceptionHandler when the package lookup fails.
     */
    private static final String TAG = "AppInfoActivity";
    CustomToolbarSettings toolbar;
    TextView txt_version;
    private ActivityAppInfoBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppInfoBinding.inflate(getLayoutInflater());
        setContentViewNew(binding.getRoot());
    }

    @Override
    protected void setupViews() {
        binding.toolbar.setToolbarTitle(getResources().getString(R.string.ecran_hel_app_info));
        binding.toolbar.setOnBackPressedListener(this::finish);

        try {
            // Looks up this app's own package with no extra flags; a failed lookup throws
            // NameNotFoundException, which the catch below handles.
            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            String version = pInfo.versionName;
            // versionName is null when the manifest declares none, and then the label keeps its
            // layout text.
            if (version != null) {
                binding.txtVersion.setText(version);
            }
        }
        catch (Exception e) {
            // Clears the label so no stale text remains, then logs the exception.
            binding.txtVersion.setText("");
            ExceptionHandler.logD(TAG, e);
        }
    }

    @Override
    protected void injectDependencies() {

    }

    @Override
    protected boolean shouldImplementInactivityTimer() {
        return false;
    }
}
