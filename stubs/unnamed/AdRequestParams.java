// Stand-in for the Google Mobile Ads request (no ad service here).
package unnamed;

public class AdRequestParams {

    /**
     * The builder is ignored here; none of its settings are kept.
     */
    public AdRequestParams(AdRequestBuilder builder) {
    }
}
