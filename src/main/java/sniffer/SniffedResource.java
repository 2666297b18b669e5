package sniffer;

/**
 * One video stream found on a page: its address and its format.
 */
public class SniffedResource {
	public String url;
	public Format source;

	/**
	 * The height is -1 when the stream has no picture (audio only) or it is unknown.
	 */
	public static class Format {
		public int height;

		@Override
		public String toString() {
			return "Format{height=" + height + "}";
		}
	}
}
