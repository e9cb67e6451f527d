/*
 * Receives one page of bulletins from BulletinListPresenter, or null on failure.
 */
package com.valvatro.wowcolourshelf.bulletin;

import com.valvatro.wowcolourshelf.bulletin.bean.BulletinListBean;

public interface IBulletinView {
    void getData(BulletinListBean data);
}
