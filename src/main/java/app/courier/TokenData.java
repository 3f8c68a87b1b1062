package app.courier;

import network.BaseResponse;

/**
 * Token response; the annotations map the snake_case JSON keys to these fields.
 */
public final class TokenData extends BaseResponse {
    @W4.b_2("access_token")
    private String accessToken;
    @W4.b_2("expires_in")
    private Integer expiresIn;
    @W4.b_2("refresh_token")
    private String refreshToken;
    @W4.b_2("token_type")
    private String tokenType;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final Integer getExpiresIn() {
        return this.expiresIn;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getTokenType() {
        return this.tokenType;
    }

    public final void setAccessToken(String str) {
        this.accessToken = str;
    }

    public final void setExpiresIn(Integer num) {
        this.expiresIn = num;
    }

    public final void setRefreshToken(String str) {
        this.refreshToken = str;
    }

    public final void setTokenType(String str) {
        this.tokenType = str;
    }
}
