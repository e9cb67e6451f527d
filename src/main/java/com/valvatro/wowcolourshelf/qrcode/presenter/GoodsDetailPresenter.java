/*
 * Presenter with no logic of its own; only the SPBasePresenter base behaviour.
 */
package com.valvatro.wowcolourshelf.qrcode.presenter;

import com.valvatro.wowcolourshelf.base.SPBasePresenter;

public class GoodsDetailPresenter extends SPBasePresenter {

    public GoodsDetailPresenter() {
    }
}
