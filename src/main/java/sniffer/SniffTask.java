package sniffer;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

import extractor.VideoPageExtractor;

/**
 * Looks for the video streams of a web page off the main thread and hands them, with what was
 * learnt about the page, to onSniffFinished on the main thread.
 */
public abstract class SniffTask extends AsyncTask<String, Void, SparseArray<SniffedResource>> {

	public ResourceSniffer sniffer;

	public SniffTask(Context context) {
	}

	@Override
	protected SparseArray<SniffedResource> doInBackground(String... pageUrls) {
		sniffer = new ResourceSniffer(pageUrls[0]);
		return VideoPageExtractor.extract(sniffer);
	}

	@Override
	protected void onPostExecute(SparseArray<SniffedResource> resources) {
		onSniffFinished(resources, sniffer);
	}

	public abstract void onSniffFinished(SparseArray<SniffedResource> resources, ResourceSniffer sniffer);
}
