package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import java.io.Serializable;

/**
 * Element of DisplayCategoryBean.scList. Nothing in the app reads its content; it only has to
 * travel with the display category (Gson, Intents and SharedPreferences), hence Serializable.
 */
public class SmallCategoryBean implements Serializable {
}
