/*
 * Shows one row per display category, each with a brand picker and a board picker, and stores the
 * chosen codes on the DisplayCategoryBean so a rebound row can restore them. compareRefresh merges
 * a new category list into dataList by displayCode: it removes categories that disappeared and
 * appends new ones, so surviving beans keep their selections. Each MViewHolder tracks the row
 * position and the selected brand and board. setValue resets them and replays the stored codes
 * through the two selection listeners, which update labels, visibility and the standard-items
 * list. Clicking a label opens a shared CusSelectPopwin, replacing any popup already shown.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DsBrandBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ExBoardBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.view.CusSelectPopwin.CusSelectPopwin;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CurrentBrandRecycleView extends CustomRecycleView<DisplayCategoryBean> {

    /**
     * At most one popup is held; showCusSelectPopwin dismisses the previous one before creating
     * the next.
     */
    private CusSelectPopwin mCusSelectPopwin;

    /**
     * Read by brandListener to decide whether the board row shows when a brand is reset: visible
     * only when getIsCosShelf() returns 1, hidden when this is null.
     */
    private ShelfInfoBean shelfInfoBean;

    private void showCusSelectPopwin(String title, List<String> list, int position, CusSelectPopwin.CusSelectPopwinListener listener) {
        if (mCusSelectPopwin != null) {
            mCusSelectPopwin.dismiss();
        }
        mCusSelectPopwin = new CusSelectPopwin(getContext()).setTitle(title).setList(list).setSelectPosition(position).setPopwinListener(listener);
        mCusSelectPopwin.show();
    }

    public CurrentBrandRecycleView(Context context) {
        super(context);
    }

    public CurrentBrandRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrentBrandRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        super.initView();
        // Disabling nested scrolling leaves scrolling to an enclosing scroll container.
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    /**
     * Merges in place instead of replacing dataList, so beans that stay keep their chosen brand
     * and board codes. A null or empty new list clears via refreshData(null). An empty current
     * list, or any exception during the merge, takes refreshData(newDisplayList). Example: current
     * [A,B,C] and new [B,D] removes C then A, then appends D, giving [B,D].
     */
    public void compareRefresh(List<DisplayCategoryBean> newDisplayList) {
        try {
            if (!ListUtils.isEmptyList(newDisplayList)) {
                if (!ListUtils.isEmptyList(dataList)) {
                    // Keyed by index into dataList for the removal pass, then cleared and reused
                    // keyed by index into newDisplayList for the addition pass.
                    Map<Integer, DisplayCategoryBean> dsMap = new HashMap<>();
                    //-- 更新删除的数据displayCode
                    for (int i = 0; i < dataList.size(); i++) {
                        DisplayCategoryBean currentDs = dataList.get(i);
                        boolean isHave = false;
                        for (DisplayCategoryBean vsDs : newDisplayList) {
                            if (vsDs.getDisplayCode().equals(currentDs.getDisplayCode())) {
                                isHave = true;
                            }
                        }
                        if (!isHave) {
                            dsMap.put(i, currentDs);
                        }
                    }
                    Set<Integer> removeIndexKeySet = dsMap.keySet();
                    if (removeIndexKeySet != null && removeIndexKeySet.size() > 0) {
                        // remove from the highest index down so earlier removals don't shift later ones
                        List<Integer> removeIndexes = new ArrayList<>(removeIndexKeySet);
                        Collections.sort(removeIndexes, Collections.reverseOrder());
                        for (Integer index : removeIndexes) {
                            DisplayCategoryBean removeDsBean = dsMap.get(index);
                            // The removed bean loses its selected codes before it leaves the list,
                            // so the same object starts unselected if it is passed in again later.
                            removeDsBean.setChildBrandCode("");
                            removeDsBean.setExBoardCode("");
                            dataList.remove(index.intValue());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    dsMap.clear();
                    //-- 更新新增的数据displayCode
                    for (int i = 0; i < newDisplayList.size(); i++) {
                        DisplayCategoryBean newDs = newDisplayList.get(i);
                        dsMap.put(i, newDs);
                        for (DisplayCategoryBean currentDs : dataList) {
                            if (newDs.getDisplayCode().equals(currentDs.getDisplayCode())) {
                                dsMap.remove(i);
                                break;
                            }
                        }
                    }
                    Collection<DisplayCategoryBean> newDsValues = dsMap.values();
                    if (newDsValues != null && newDsValues.size() > 0) {
                        dataList.addAll(newDsValues);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // With nothing shown yet, the new list is taken whole.
                    refreshData(newDisplayList);
                }
            } else {
                refreshData(null);
            }
        } catch (Exception e) {
            refreshData(newDisplayList);
        }
    }

    /**
     * Returns this for chaining; the value is read each time a row's brand is reset.
     */
    public CurrentBrandRecycleView setShelfInfoBean(ShelfInfoBean shelfInfoBean) {
        this.shelfInfoBean = shelfInfoBean;
        return this;
    }

    @Override
    protected CustomRecycleView<DisplayCategoryBean>.CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_current_brand);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomRecycleView<DisplayCategoryBean>.CustomViewHolder {
        TextView tvw_label;
        TextView tvw_label_con;
        ConstraintLayout clt_brand;
        ConstraintLayout clt_board;
        TextView tvw_board_con;
        ConstraintLayout clt_prop_standard;
        PropStandardRecycleView rcv_standard;
        View view_bottom;

        int cl_cccccc;
        int cl_333333;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * With a position of -1, as setValue uses it, this only shows the placeholder and sets the
         * board row from the shelf flag. With a real position it stores the brand's code on the
         * bean, clears the bean's board code, resets the board section through
         * boardSelectListener(-1), then shows the board row only if the chosen brand has boards.
         */
        private CusSelectPopwin.CusSelectPopwinListener brandListener = new CusSelectPopwin.CusSelectPopwinListener() {
            @Override
            public void onItemSelect(int position) {
                initSelectLabel(tvw_label_con, "");
                clt_board.setVisibility(shelfInfoBean != null && shelfInfoBean.getIsCosShelf() == 1 ? View.VISIBLE : View.GONE);
                if (position >= 0) {
                    List<DsBrandBean> brands = dataList.get(selectDsPos).getChildBrandList();
                    if (!ListUtils.isEmptyList(brands)) {
                        if (position >= 0) {
                            selectBrand = brands.get(position);
                            dataList.get(selectDsPos).setChildBrandCode(selectBrand.getChildBrandCode());
                            initSelectLabel(tvw_label_con, selectBrand.getChildBrandName());
                            // A new brand invalidates the board, because branded categories take
                            // their boards from the brand.
                            selectBoard = null;
                            dataList.get(selectDsPos).setExBoardCode("");
                            boardSelectListener.onItemSelect(-1);
                        }
                    }
                    clt_board.setVisibility(selectBrand == null || ListUtils.isEmptyList(selectBrand.getExBoardList()) ? View.GONE : View.VISIBLE);
                }
            }
        };
        /**
         * Hides the standard-items section and resets the board label before anything else. With a
         * position of -1, called after selectBoard has been nulled, the section stays hidden. With
         * a real position the board comes from the same list tvw_board_con_onClick offers, so the
         * popup index matches, and the section reappears if that board has items.
         */
        private CusSelectPopwin.CusSelectPopwinListener boardSelectListener = new CusSelectPopwin.CusSelectPopwinListener() {
            @Override
            public void onItemSelect(int position) {
                try {
                    view_bottom.setVisibility(View.GONE);
                    clt_prop_standard.setVisibility(View.GONE);

                    initSelectLabel(tvw_board_con, "");
                    // Boards come from the selected brand for a branded category, otherwise from
                    // the category itself.
                    List<ExBoardBean> boards = (dataList.get(selectDsPos).isBrand() == 1 && selectBrand != null) ? selectBrand.getExBoardList() : dataList.get(selectDsPos).getExBoardList();
                    if (!ListUtils.isEmptyList(boards)) {
                        if (position >= 0) {
                            selectBoard = boards.get(position);
                            dataList.get(selectDsPos).setExBoardCode(selectBoard.getExBoardCode());
                            initSelectLabel(tvw_board_con, selectBoard.getExBoardName());
                        }
                    }

                    if (selectBoard != null && !ListUtils.isEmptyList(selectBoard.getExItemsList())) {
                        view_bottom.setVisibility(View.VISIBLE);
                        clt_prop_standard.setVisibility(View.VISIBLE);
                        rcv_standard.refreshData(selectBoard.getExItemsList());
                    }
                } catch (Exception e) {
                }
            }
        };

        /**
         * Per-row state; setValue overwrites it on every bind because a holder is reused for
         * different positions.
         */
        private int selectDsPos;
        private DsBrandBean selectBrand = null;
        private ExBoardBean selectBoard = null;

        /**
         * Rebinds a row: clears both selections, resets both sections through the listeners with
         * -1, then finds the stored brand code in the brand list and replays its index through
         * brandListener. After that it finds the stored board code in the matching board list and
         * replays it through boardSelectListener. Example: a stored brand at index 2 leads to
         * brandListener(2), then the board lookup runs on that brand's boards.
         */
        @Override
        public void setValue(int position) {
            this.selectDsPos = position;
            DisplayCategoryBean item = dataList.get(position);

            tvw_label.setText(StringUtils.isEmpty(item.getDisplayName()) ? "" : item.getDisplayName());
            String selectBrandCode = item.getChildBrandCode();
            // Both codes are read before any listener runs, because replaying the brand blanks the
            // bean's board code; this local copy is what restores the board below.
            String selectBoardCode = item.getExBoardCode();
            List<DsBrandBean> brandList = item.getChildBrandList();
            clt_brand.setVisibility(View.GONE);
            // Cleared before the -1 calls so state left by the row this holder showed before does
            // not carry over.
            selectBrand = null;
            selectBoard = null;

            brandListener.onItemSelect(-1);
            boardSelectListener.onItemSelect(-1);

            if (!ListUtils.isEmptyList(brandList)) {
                clt_brand.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(selectBrandCode)) {
                    for (int i = 0; i < brandList.size(); i++) {
                        DsBrandBean brand = brandList.get(i);
                        if (selectBrandCode.equals(brand.getChildBrandCode())) {
                            selectBrand = brand;
                            brandListener.onItemSelect(i);
                            break;
                        }
                    }
                }
            }

            // Chosen after the brand replay because it depends on selectBrand.
            List<ExBoardBean> boardList = (item.isBrand() == 1 && selectBrand != null) ? selectBrand.getExBoardList() : item.getExBoardList();
            if (!StringUtils.isEmpty(selectBoardCode) && !ListUtils.isEmptyList(boardList)) {
                for (int i = 0; i < boardList.size(); i++) {
                    ExBoardBean board = boardList.get(i);
                    if (selectBoardCode.equals(board.getExBoardCode())) {
                        selectBoard = board;
                        boardSelectListener.onItemSelect(i);
                        break;
                    }
                }
            }
        }

        /**
         * Opens the brand popup only when there are at least two brands, preselecting the current
         * brand or passing -1 if none; with zero or one brand it shows a toast instead.
         */
        protected void tvw_label_con_onClick() {
            DisplayCategoryBean item = dataList.get(selectDsPos);
            List<String> itemBrandList = item.getChildBrandStrList();
            if (!ListUtils.isEmptyList(itemBrandList) && itemBrandList.size() > 1) {
                showCusSelectPopwin("选择子品牌", itemBrandList, getSelectBrandPos(item.getChildBrandList()), brandListener);
            } else {
                ToastUtils.showShort("无更多子品牌");
            }
        }

        protected void tvw_board_con_onClick() {
            DisplayCategoryBean item = dataList.get(selectDsPos);
            // A branded category needs a brand before its boards can be listed.
            if (item.isBrand() == 1 && selectBrand == null) {
                com.valvatro.minisolibrary.utils.ToastUtils.showToast("请选择子品牌");
            } else {
                // Labels and beans come from the same source under the same condition, so popup
                // index i refers to itemBoardBeans index i.
                List<String> itemBoardList = (item.isBrand() == 1 && selectBrand != null) ? selectBrand.getChildExBoardStrList() : item.getChildExBoardStrList();
                List<ExBoardBean> itemBoardBeans = (item.isBrand() == 1 && selectBrand != null) ? selectBrand.getExBoardList() : item.getExBoardList();
                if (!ListUtils.isEmptyList(itemBoardList)) {
                    showCusSelectPopwin("选择展板", itemBoardList, getSelectBoardPos(itemBoardBeans), boardSelectListener);
                }
            }
        }

        /**
         * A non-empty value is shown in the dark colour; empty or null shows the fixed placeholder
         * text in the light colour.
         */
        private void initSelectLabel(TextView view, String content) {
            if (!StringUtils.isEmpty(content)) {
                view.setText(StringUtils.isEmpty(content) ? "" : content);
                view.setTextColor(cl_333333);
            } else {
                view.setText("请选择");
                view.setTextColor(cl_cccccc);
            }
        }

        /**
         * Returns the index whose childBrandCode matches the selected brand, or -1 when no brand
         * is selected, the list is empty, or nothing matches.
         */
        private int getSelectBrandPos(List<DsBrandBean> brands) {
            if (selectBrand != null && !ListUtils.isEmptyList(brands)) {
                for (int i = 0; i < brands.size(); i++) {
                    if (brands.get(i).getChildBrandCode().equals(selectBrand.getChildBrandCode())) {
                        return i;
                    }
                }
            }
            return -1;
        }

        /**
         * Same lookup for the board by exBoardCode, also returning -1 when no board is selected,
         * the list is empty, or nothing matches.
         */
        private int getSelectBoardPos(List<ExBoardBean> boards) {
            if (selectBoard != null && !ListUtils.isEmptyList(boards)) {
                for (int i = 0; i < boards.size(); i++) {
                    if (boards.get(i).getExBoardCode().equals(selectBoard.getExBoardCode())) {
                        return i;
                    }
                }
            }
            return -1;
        }
    }
}
