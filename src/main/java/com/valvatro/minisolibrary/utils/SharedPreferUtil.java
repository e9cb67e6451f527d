/*
 * Static helpers read and write values in named SharedPreferences files, opening each file by name
 * in private mode on every call. Strings and booleans are stored directly. Lists become JSON
 * strings through GsonUtil. Objects are Java-serialised, Base64-encoded and stored as strings. All
 * methods share one static Context taken from BaseConfig, and writes use commit, which saves
 * before returning. Most failures are caught, so callers get defaults or nothing rather than
 * exceptions.
 */
package com.valvatro.minisolibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.valvatro.minisolibrary.base.BaseConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

public class SharedPreferUtil {

    private static final String TAG = "SharedPreferUtil";

    /**
     * Set once at class load from BaseConfig.context. Only getObject goes back through getContext;
     * the other methods use this field as it is.
     */
    private static Context context = getContext();

    /**
     * Copies BaseConfig.context into the field while the field is null, so a context set after
     * class loading is picked up on a later call.
     */
    public static Context getContext() {
        if (context == null) {
            context = BaseConfig.context;
        }
        return context;
    }

    public static String getString(String fileName, String key) {
        String value = "";
        try {
            // A missing key gives the empty string, while any exception, such as a null context or
            // a non-string value under the key, gives null, so callers must handle both.
            value = context.getSharedPreferences(fileName, context.MODE_PRIVATE).getString(key, "");
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    public static void setString(String fileName, String key, String value) {
        try {
            SharedPreferences.Editor preferences = context.getSharedPreferences(fileName, context.MODE_PRIVATE).edit();
            preferences.putString(key, value);
            // The boolean result of commit is discarded and any exception is dropped.
            preferences.commit();
        } catch (Exception e) {
        }
    }

    public static boolean getBoolean(String fileName, String key) {
        boolean temp;
        try {
            // A missing key and any exception both give false, so false alone cannot tell an unset
            // flag from a stored one.
            temp = context.getSharedPreferences(fileName, context.MODE_PRIVATE).getBoolean(key, false);
        } catch (Exception e) {
            temp = false;
        }
        return temp;
    }

    public static void setBoolean(String fileName, String key, boolean temp) {
        try {
            SharedPreferences.Editor preferences = context.getSharedPreferences(fileName, context.MODE_PRIVATE).edit();
            preferences.putBoolean(key, temp);
            preferences.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when the key is absent or the bytes cannot be read back; classToken only fixes
     * T, and the cast is unchecked.
     */
    public static <T> T getObject(String fileName, String key, Class<T> classToken) {
        SharedPreferences sp = SharedPreferUtil.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        T t = null;
        if (sp.contains(key)) {
            String objectStr = sp.getString(key, null);
            // setObject writes with the same Base64.DEFAULT flags, so decoding gives back the
            // serialised bytes.
            byte[] buffer = Base64.decode(objectStr, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                t = (T) ois.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return t;

    }


    /**
     * 以Base64序列化保存对象
     */

    public static void setObject(String fileName, String key, Object object) {

        // The object graph must be Serializable; otherwise writeObject throws an IOException,
        // which is caught, and nothing is stored.
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            String objectStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));

            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, objectStr);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
            }

        }

    }

    public static void setList(String fileName, String key, List list) {
        try {
            // Stored as a JSON string under the key, so getList must read from the same file and
            // key.
            String json = GsonUtil.getJson(list);
            setString(fileName, key, json);
        } catch (Exception e) {
        }
    }

    public static <T> List<T> getList(String fileName, String key, Class<T> clazz) {
        List<T> list = null;
        try {
            // A missing key reaches GsonUtil as an empty string; any exception leaves the result
            // null.
            list = GsonUtil.getGsonList(getString(fileName, key), clazz);
        } catch (Exception e) {
        }
        return list;
    }

    public static void removeKey(String fileName, String key) {
        try {
            SharedPreferences.Editor preferences = context.getSharedPreferences(fileName, context.MODE_PRIVATE).edit();
            preferences.remove(key);
            preferences.commit();
        } catch (Exception e) {
        }
    }

    public static void removeFile(String fileName) {
        try {
            SharedPreferences.Editor preferences = context.getSharedPreferences(fileName, context.MODE_PRIVATE).edit();
            // clear removes every key in the named file in one commit.
            preferences.clear();
            preferences.commit();
        } catch (Exception e) {
        }
    }
}
