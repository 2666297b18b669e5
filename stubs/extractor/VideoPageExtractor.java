// Stand-in for the video-page extractors (a YouTube one and an unidentified Vimeo one): they read a video
// page on the web and list its streams. No network reaches those sites here, so every page answers
// "nothing found".
package extractor;

import android.util.SparseArray;

import sniffer.ResourceSniffer;
import sniffer.SniffedResource;

public class VideoPageExtractor {
	/** The page the Vimeo caller sets before execute(). */
	public String pageUrl;

	/** Streams of page.pageUrl by format id (page.title set when known): none here. */
	public static SparseArray<SniffedResource> extract(ResourceSniffer page) {
		return new SparseArray<>();
	}

	/** Would post each stream of pageUrl as an AddVideoUrlEvent; it finds none, so posts nothing. */
	public void execute() {
	}
}
