package ads

/** The ad config under the name screens are injected with. */
interface AdConfig : adconfig.AdConfig
