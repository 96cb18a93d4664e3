/*
 * Package-private constants: three int codes, 0 to 2, and four URL strings, with JUMP_URL marked
 * deprecated beside NEW_JUMP_URL.
 */
package com.synotor.jump;

public class BannerConst {
    static final int CAN_JUMP = 2;
    static final int HAVE_BANNER = 1;
    static final int NONE_BANNER = 0;
    @Deprecated
    static final String JUMP_URL = "http://config.example:12569/getAppConfig.php?appid=YOUR_APP_ID";
    static final String NEW_JUMP_URL = "https://backend.example/back/api.php?app_id=YOUR_APP_ID";
    static final String BANNER_URL = "http://203.0.113.10/ADMApp/1213/";
    static final String DEFAULT_URL = "https://img.ivsky.com/img/tupian/pre/201607/01/32_1250_92241.png";
}
