// Roku ECP client stand-in (see roku.query.SearchQuery): the device-info query of the Roku at baseUrl.
package roku.input;

public class ConnectInput extends EcpInput {
    public ConnectInput(String baseUrl) {
        super("GET", baseUrl + "/query/device-info");
    }
}
