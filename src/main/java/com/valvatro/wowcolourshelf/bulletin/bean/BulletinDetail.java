package com.valvatro.wowcolourshelf.bulletin.bean;

import java.util.List;

/**
 * Field names mirror the keys in the sample below; releasedTime is the one field the sample does
 * not list.
 */
public class BulletinDetail {

    /**
     * content : string
     * createdBy : string
     * fileList : [{"downloadUrl":"string","fullName":"string","key":"string","picUrl":"string","type":"string"}]
     * id : 0
     * status : 0
     * storeList : [{"hasRead":0,"storeCode":"string","storeName":"string"}]
     * title : string
     * unReadStoreList : [{"hasRead":0,"storeCode":"string","storeName":"string"}]
     */

    public String content;
    public String createdBy;
    public int id;
    public String releasedTime;
    public int status;
    public String title;
    public List<FileList> fileList;
    public List<StoreList> storeList;
    /**
     * Unread stores reuse the StoreList shape, so each entry still carries its own hasRead flag.
     */
    public List<StoreList> unReadStoreList;


    public static class FileList {
        /**
         * downloadUrl : string
         * fullName : string
         * key : string
         * picUrl : string
         * type : string
         */

        public String downloadUrl;
        public String fullName;
        public String key;
        public String picUrl;
        public String type;
    }

    public static class StoreList {
        /**
         * hasRead : 0
         * storeCode : string
         * storeName : string
         */

        public int hasRead;
        public String storeCode;
        public String storeName;
    }
}
