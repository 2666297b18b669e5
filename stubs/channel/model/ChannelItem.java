// Roku ECP client stand-in (see roku.query.SearchQuery): one installed channel of a Roku.
package channel.model;

public class ChannelItem {
    public final String id;
    public final String name;

    public ChannelItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
