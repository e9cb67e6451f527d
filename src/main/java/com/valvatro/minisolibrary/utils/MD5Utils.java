/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters, or an empty string when MD5 or UTF-8 is unavailable. A null argument throws
 * NullPointerException, which is not caught here.
 */
package com.valvatro.minisolibrary.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static String getMD5(String string) {
        String result = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(string.getBytes("UTF-8"));
            byte[] digest = md5.digest();

            StringBuffer hexString = new StringBuffer();
            // Each byte is masked with 0xFF to get its unsigned value 0–255. Values below 16 give
            // one hex digit, so a zero is added in front: byte 0x0A becomes "0a", not "a". This
            // keeps every byte at two characters.
            for (int i = 0; i < digest.length; i++) {
                //把每一个byte 做一个与运算 0xff;
                if (Integer.toHexString(0xFF & digest[i]).length() == 1) {
                    //如果是1位的话，补0
                    hexString.append("0").append(Integer.toHexString(0xFF & digest[i]));
                } else {
                    hexString.append(Integer.toHexString(0xFF & digest[i]));
                }
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            //异常直接返回空
        }

        // Reached only after a caught exception, so the result is the empty string.
        return result;

    }

}
