// Roku ECP client stand-in (see roku.query.SearchQuery): one request, its HTTP method and address.
package roku.input;

public class EcpInput {
    public final String method;
    public final String url;

    public EcpInput(String method, String url) {
        this.method = method;
        this.url = url;
    }
}
