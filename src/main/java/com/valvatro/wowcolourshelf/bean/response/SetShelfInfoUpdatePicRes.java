package com.valvatro.wowcolourshelf.bean.response;

/**
 * Result of a shelf picture upload. The fields are public and filled directly.
 */
public class SetShelfInfoUpdatePicRes {


    /**
     * fullPath : shelfimg.jpg
     * picUrl : 2019/11/27/13/33/31
     * displayPicUrl : full URL of the picture
     */

    public String fullPath;
    public String picUrl;
    public String displayPicUrl;
}
