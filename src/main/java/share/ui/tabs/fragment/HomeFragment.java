/*
 * Shows the URL that other devices should open, built from the first non-loopback IPv4 address and
 * port 8080, and a button bound to the shared ServerViewModel flag. The button only flips the
 * LiveData value. The observer then updates the button label and the status text.
 */
package share.ui.tabs.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import share.core.app.ServerViewModel;

/**
 * The address a browser opens and the button that starts or stops the server.
 */
public class HomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView address = new TextView(getContext());
        TextView status = new TextView(getContext());
        Button button = new Button(getContext());
        address.setText("http://" + address() + ":8080");
        root.addView(address);
        root.addView(button);
        root.addView(status);
        // Scoped to the activity, so this fragment and the activity share one state object.
        MutableLiveData<Boolean> state = new ViewModelProvider(requireActivity()).get(ServerViewModel.class).getServerState();
        // getValue is not null here because the ViewModel seeds the flag with false.
        button.setOnClickListener(v -> state.setValue(!state.getValue()));
        // Tied to the view lifecycle so the observer is dropped with the view. It fires right away
        // with the current value, which sets the first labels.
        state.observe(getViewLifecycleOwner(), on -> {
            button.setText(on ? "Stop" : "Start");
            status.setText(on ? "Server running" : "Server stopped");
        });
        return root;
    }

    /** This device's first IPv4 address outside the loopback range. */
    static String address() {
        try {
            // Any failure while listing interfaces or their addresses is caught and falls through
            // to localhost.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (a instanceof Inet4Address && !a.isLoopbackAddress()) {
                        return a.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Also reached when the device has only loopback or IPv6 addresses.
        return "localhost";
    }
}
