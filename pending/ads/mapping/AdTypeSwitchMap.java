package ads.mapping;

import ads.AdType;

public abstract class AdTypeSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by AdType.values(), so every ordinal has a slot. A slot that is never assigned
        // stays 0.
        int[] mapping = new int[AdType.values().length];
        // Reading the constant fails with NoSuchFieldError when it is missing at runtime.
        try {
            AdType adType = AdType.ADMOD;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            AdType adType = AdType.ADMOD;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
