/*
 * Callbacks of the feedback detail screen: the loaded detail bean, then each save or commit
 * outcome.
 */
package com.valvatro.wowcolourshelf.subclass.iview;

import com.valvatro.wowcolourshelf.subclass.bean.SubclassFeedbackDetailListBean;

public interface ISubclassFeedbackDetailView {

    void getDetailList(SubclassFeedbackDetailListBean bean);

    /**
     * flag 0 save, 1 commit.
     */
    void saveOrCommitResult(int flag, boolean isSuccess);
}
