/*
 * Holds the server on/off flag, starting at false, in LiveData that a ViewModel keeps across
 * activity recreation.
 */
package share.core.app;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds whether the web server should run; MainActivity starts or stops it on each change.
 */
public class ServerViewModel extends ViewModel {
    private final MutableLiveData<Boolean> serverState = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getServerState() {
        return serverState;
    }
}
