// Stand-in for the Google Mobile Ads request builder (no ad service here).
package unnamed;

public class AdLoadRequestBuilder {

    /**
     * The device id is dropped in this stub.
     */
    public AdLoadRequestBuilder addTestDevice(String deviceId) {
        return this;
    }
}
