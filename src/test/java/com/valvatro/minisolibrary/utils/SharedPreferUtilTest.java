/*
 * Stores one Serializable object and then a list of them through SharedPreferUtil under the file
 * name SP_TEST, and reads each back. Before each write the key must read as null, and after it the
 * values must match field by field, the list keeping its size and order.
 */
package com.valvatro.minisolibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.valvatro.minisolibrary.base.BaseConfig;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferUtilTest {

    /**
     * Two plain fields so a read-back copy can be compared by value.
     */
    static class Item implements Serializable {
        String name;
        int count;

        Item(String name, int count) {
            this.name = name;
            this.count = count;
        }
    }

    @Test
    public void objectAndListRoundTrip() {
        // SharedPreferUtil takes its context from BaseConfig when the class loads
        BaseConfig.context = RuntimeEnvironment.getApplication();

        // Nothing has been written under user yet, so the read gives null rather than an empty
        // object.
        assertNull(SharedPreferUtil.getObject("SP_TEST", "user", Item.class));
        SharedPreferUtil.setObject("SP_TEST", "user", new Item("张三", 3));
        Item item = SharedPreferUtil.getObject("SP_TEST", "user", Item.class);
        assertEquals("张三", item.name);
        assertEquals(3, item.count);

        assertNull(SharedPreferUtil.getList("SP_TEST", "items", Item.class));
        SharedPreferUtil.setList("SP_TEST", "items", Arrays.asList(new Item("a", 1), new Item("b", 2)));
        List<Item> items = SharedPreferUtil.getList("SP_TEST", "items", Item.class);
        // Checking the second item's name and count shows both the order and the field values
        // survive the round trip.
        assertEquals(2, items.size());
        assertEquals("b", items.get(1).name);
        assertEquals(2, items.get(1).count);
    }
}
