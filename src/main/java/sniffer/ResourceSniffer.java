package sniffer;

/**
 * The page a sniff looks at, and the video title found on it.
 */
public class ResourceSniffer {
	public final String pageUrl;
	public String title;

	public ResourceSniffer(String pageUrl) {
		this.pageUrl = pageUrl;
	}
}
