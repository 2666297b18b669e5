// Roku ECP client stand-in (see roku.query.SearchQuery): the installed-channels query of the Roku at baseUrl.
package roku.input;

public class AppsInput extends EcpInput {
    public AppsInput(String baseUrl) {
        super("GET", baseUrl + "/query/apps");
    }
}
