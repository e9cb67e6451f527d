package com.valvatro.wowcolourshelf.bulletin.bean;

import java.util.List;

/**
 * One page of bulletins.
 */
public class BulletinListBean {

    /**
     * list : [{"createdBy":"string","id":0,"releasedTime":"string","status":0,"title":"string"}]
     */

    public List<Bulletin> list;

    public static class Bulletin {
        /**
         * createdBy : string
         * id : 0
         * releasedTime : string
         * status : 0
         * title : string
         */

        public String createdBy;
        public int id;
        public String releasedTime;
        public int status;
        public String title;
    }
}
