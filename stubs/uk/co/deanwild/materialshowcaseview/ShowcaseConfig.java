// A stand-in for deanwild's MaterialShowcaseView ShowcaseConfig (JitPack-only), not the real
// library: only the delay before each hint.
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {
    private long delay = 0;

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
