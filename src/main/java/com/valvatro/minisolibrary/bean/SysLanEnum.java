package com.valvatro.minisolibrary.bean;

/**
 * System language (Locale.getLanguage()) to the language code the server uses.
 */
public enum SysLanEnum {
    CHINESE("zh", "zh_cn"),
    THAI("th", "th");

    public final String language;
    public final String serverCode;

    SysLanEnum(String language, String serverCode) {
        this.language = language;
        this.serverCode = serverCode;
    }

    /**
     * Never null: an unknown language gives CHINESE.
     */
    public static SysLanEnum getLanEnum(String language) {
        for (SysLanEnum lan : values()) {
            if (lan.language.equals(language)) {
                return lan;
            }
        }
        return CHINESE;
    }
}
