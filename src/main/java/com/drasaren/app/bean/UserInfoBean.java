/*
 * Holds a user profile as Gson reads it: code and message, then a data block with account, naming,
 * invite, avatar, certification and pay-password fields.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

public class UserInfoBean {

    /**
     * code : 0
     * message : string
     * data : {"uid":"string","account":"string","nickname":"string","invite_code":"string","avatar_url":"string","certify_status":0,"certify_name":"string","identity_card_no":"string","pay_password_status":0}
     */

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataDTO data;

    /**
     * Concatenates data, but DataDTO has no toString of its own, so data prints as its class name
     * and hash code rather than its field values; a null data prints as null.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataDTO {
        /**
         * uid : string
         * account : string
         * nickname : string
         * invite_code : string
         * avatar_url : string
         * certify_status : 0
         * certify_name : string
         * identity_card_no : string
         * pay_password_status : 0
         */

        @SerializedName("uid")
        public String uid;
        @SerializedName("account")
        public String account;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("invite_code")
        public String inviteCode;
        @SerializedName("avatar_url")
        public String avatarUrl;
        /**
         * certifyStatus and payPasswordStatus are int codes left at 0 when absent, so 0 cannot be
         * told apart from a missing key.
         */
        @SerializedName("certify_status")
        public int certifyStatus;
        @SerializedName("certify_name")
        public String certifyName;
        @SerializedName("identity_card_no")
        public String identityCardNo;
        @SerializedName("pay_password_status")
        public int payPasswordStatus;
    }
}
