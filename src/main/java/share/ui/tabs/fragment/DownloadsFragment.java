/*
 * Lists the files in WebServer's downloads folder and opens a tapped one through a content URI.
 * onResume rebuilds the list on every resume. The array it fills is the same one the click
 * listener indexes, so list positions and array positions stay matched. open guesses a MIME type
 * from the extension and passes a read grant to whichever app handles ACTION_VIEW.
 */
package share.ui.tabs.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

import share.core.app.WebServer;

/**
 * The received files; a tap opens one in another app.
 */
public class DownloadsFragment extends Fragment {
    private TextView notice;
    private ListView list;
    /**
     * Starts as an empty array rather than null; it is replaced on every resume in the same order
     * as the adapter's names.
     */
    private File[] files = new File[0];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        notice = new TextView(getContext());
        notice.setText("No files received yet");
        list = new ListView(getContext());
        list.setOnItemClickListener((parent, view, position, id) -> open(files[position]));
        root.addView(notice);
        root.addView(list);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        File[] found = WebServer.downloads(requireContext()).listFiles();
        // listFiles gives null when the folder can't be listed; an empty array keeps the loop and
        // the notice logic uniform.
        files = found == null ? new File[0] : found;
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName();
        }
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        // The notice shows only while the folder holds no files.
        notice.setVisibility(files.length == 0 ? View.VISIBLE : View.GONE);
    }

    private void open(File file) {
        // Takes the text after the last dot, so "a.txt" gives "txt"; lower-casing lets "A.TXT"
        // also map to text/plain.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(requireContext(), "com.obbeza.laxman.provider", file), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), "No app opens this file", Toast.LENGTH_SHORT).show();
        }
    }
}
