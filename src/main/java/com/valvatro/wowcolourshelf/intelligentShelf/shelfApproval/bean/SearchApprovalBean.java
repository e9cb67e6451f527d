package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean;

import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;

/**
 * 审批搜索结果: a store (storeCode, storeName) or one of its processes (shelfDisplayId, title,
 * actionDate, approvalStatus). Its JSON names are those of ShelfDisplayBean, so a process converts
 * to one by JSON. Search history keeps only storeName.
 */
public class SearchApprovalBean extends ShelfDisplayBean {
}
