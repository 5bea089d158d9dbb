/*
 * Builds a single TextView from the app name string and the installed versionName read from
 * PackageManager.
 */
package share.ui.tabs.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obbeza.laxman.R;

/**
 * The app's name and version.
 */
public class MoreFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getContext());
        String version;
        try {
            version = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is handled by showing a question mark as the version.
            version = "?";
        }
        text.setText(getString(R.string.app_name) + "\nVersion " + version);
        return text;
    }
}
