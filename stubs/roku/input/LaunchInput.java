// Roku ECP client stand-in (see roku.query.SearchQuery): starts the channel appId on the Roku at baseUrl.
package roku.input;

public class LaunchInput extends EcpInput {
    public LaunchInput(String baseUrl, String appId) {
        super("POST", baseUrl + "/launch/" + appId);
    }
}
