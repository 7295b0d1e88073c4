/*
 * Shows the contents of error.txt from the external storage root in a TextView. The file is
 * re-read in every onResume, so edits appear each time the screen returns to the front. Any read
 * failure shows a fixed message instead.
 */
package com.solmelia.android.activity;

import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.solmelia.android.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class DebugTextActivity extends IfitActivity {
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_text_activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TextView debugTextView = (TextView)findViewById(R.id.debugTextView);
        try {
            // Any IOException, including a missing file, replaces the text with the message below.
            debugTextView.setText(getDebugFileContents());
        } catch (IOException e) {
            debugTextView.setText("Could not open debug text file");
        }

    }

    private String getDebugFileContents() throws IOException{
        String extPath = Environment.getExternalStorageDirectory()+ "/error.txt";
        BufferedReader br = new BufferedReader(new FileReader(extPath));
        try {
            StringBuilder sb = new StringBuilder();
            String line = br.readLine();

            while (line != null) {
                sb.append(line);
                // A newline follows every line read, so a file of "a" and "b" gives "a\nb\n" and
                // an empty file gives an empty string.
                sb.append('\n');
                line = br.readLine();
            }
            return sb.toString();
        } finally {
            br.close();
        }
    }
}
