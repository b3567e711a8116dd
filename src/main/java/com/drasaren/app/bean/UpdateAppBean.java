/*
 * Describes an app-update reply read by Gson: one product block and a list of versions, each
 * version with a build number, a code string, a file size and a force flag.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateAppBean {

    /**
     * product : {"id":0,"type":0,"channel_type":0,"name":"string","description":"string","icon_url":"string"}
     * versions : [{"id":0,"build":0,"code":"string","message":"string","publish_date":"string","file_size":0,"force_update":true}]
     */

    @SerializedName("product")
    public ProductDTO product;
    /**
     * Nothing here sorts or picks among the versions; an absent key leaves the list null rather
     * than empty.
     */
    @SerializedName("versions")
    public List<VersionsDTO> versions;

    public static class ProductDTO {
        /**
         * id : 0
         * type : 0
         * channel_type : 0
         * name : string
         * description : string
         * icon_url : string
         */

        @SerializedName("id")
        public int id;
        @SerializedName("type")
        public int type;
        @SerializedName("channel_type")
        public int channelType;
        @SerializedName("name")
        public String name;
        @SerializedName("description")
        public String description;
        @SerializedName("icon_url")
        public String iconUrl;
    }

    public static class VersionsDTO {
        /**
         * id : 0
         * build : 0
         * code : string
         * message : string
         * publish_date : string
         * file_size : 0
         * force_update : true
         */

        @SerializedName("id")
        public int id;
        /**
         * build is an int while code is a String, so only build can be compared numerically
         * without parsing first.
         */
        @SerializedName("build")
        public int build;
        @SerializedName("code")
        public String code;
        @SerializedName("message")
        public String message;
        @SerializedName("publish_date")
        public String publishDate;
        /**
         * fileSize is an int, so a size above 2,147,483,647 does not fit and makes Gson fail the
         * parse.
         */
        @SerializedName("file_size")
        public int fileSize;
        @SerializedName("force_update")
        public boolean forceUpdate;
    }
}
