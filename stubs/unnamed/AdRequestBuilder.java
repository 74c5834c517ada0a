// Stand-in for the Google Mobile Ads request builder (no ad service here).
package unnamed;

public class AdRequestBuilder {

    /**
     * The device id is dropped in this stub.
     */
    public AdRequestBuilder addTestDevice(String deviceId) {
        return this;
    }
}
