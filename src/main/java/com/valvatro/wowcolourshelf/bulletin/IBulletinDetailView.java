/*
 * Callbacks through which BulletinDetailPresenter reports detail, read state, download progress
 * and results, with null for failures.
 */
package com.valvatro.wowcolourshelf.bulletin;

import com.valvatro.wowcolourshelf.bulletin.bean.BulletinDetail;

public interface IBulletinDetailView {
    void getData(BulletinDetail data);

    void readResult(String data);

    void downLoadFileResult(String data);

    void downLoadFileProcess(String data);
}
