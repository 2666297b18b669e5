package app.device;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Started by DeviceManager.startReader on the piped standard input: reads it line by line until the
 * pipe closes.
 */
public final class InputReaderTask implements Runnable {
    public final Context context;

    public InputReaderTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(System.in))) {
            while (reader.readLine() != null) {
            }
        } catch (IOException e) {
            // the pipe's writer is gone
        }
    }
}
