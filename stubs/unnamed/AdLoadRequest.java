// Stand-in for the Google Mobile Ads request (no ad service here).
package unnamed;

public class AdLoadRequest {

    /**
     * The builder is ignored here; none of its settings are kept.
     */
    public AdLoadRequest(AdLoadRequestBuilder builder) {
    }
}
