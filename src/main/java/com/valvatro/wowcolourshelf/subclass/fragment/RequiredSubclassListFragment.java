/*
 * Shows one list of subclasses of a fed-back entry, each with its feedback text. The entry id
 * comes from the host activity's "itemData" extra, and getListType picks the list.
 * FeedbackListPresenter posts scFeedbackId and type, then hands the reply, or null on failure, to
 * showList. showList builds a fresh adapter each time, with an empty view for no data.
 */
package com.valvatro.wowcolourshelf.subclass.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment;
import com.valvatro.wowcolourshelf.subclass.bean.FeedBackPageResp;
import com.valvatro.wowcolourshelf.subclass.bean.SubclassFeedbackListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 需要的细类: the needed subclasses of the fed-back entry that the host activity got under
 * "itemData", each with its feedback. Loaded once, when the page is first shown.
 */
public class RequiredSubclassListFragment extends SPLazyBaseFragment<RequiredSubclassListFragment.FeedbackListPresenter> {

    /**
     * Assigned by RequiredSubclassListFragment_ViewBinding; it can be null once the view is
     * unbound.
     */
    RecyclerView rcv_list;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_subclass_feedback_list;
    }

    @Override
    protected FeedbackListPresenter getPresenter() {
        return new FeedbackListPresenter(this);
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the layout manager is set here; the adapter is attached when data arrives.
        rcv_list.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * The list asked for: 1 needed subclasses, 2 unneeded ones.
     */
    protected int getListType() {
        // UnnecessarySubclassListFragment returns 2. The value is sent as the request's "type".
        return 1;
    }

    @Override
    protected void lazyLoad() {
        // Without an "itemData" extra, no request is made and no loading state is shown.
        SubclassFeedbackListBean.DataBean item = (SubclassFeedbackListBean.DataBean) getActivity().getIntent().getSerializableExtra("itemData");
        if (item != null) {
            showLoading();
            presenter.getFeedbackList(item.getScFeedbackId(), getListType());
        }
    }

    void showList(List<FeedBackPageResp.DataBean> list) {
        hideLoading();
        // The reply can arrive after the view has been unbound. Loading is hidden first, so it
        // never stays on screen.
        if (rcv_list == null) {
            return;
        }
        // A null list becomes an empty one, so the adapter shows the empty view instead of
        // failing.
        FeedbackAdapter adapter = new FeedbackAdapter(list == null ? new ArrayList<FeedBackPageResp.DataBean>() : list);
        rcv_list.setAdapter(adapter);
        // Inflated with rcv_list as the parent only to get the right layout params; it is not
        // attached, because the adapter places it.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_level_name, rcv_list, false);
        TextView name = emptyView.findViewById(R.id.tvw_name);
        name.setText("暂无数据");
        name.setTextColor(getResources().getColor(R.color.cl_999999));
        adapter.setEmptyView(emptyView);
    }

    public static class FeedbackAdapter extends BaseQuickAdapter<FeedBackPageResp.DataBean, BaseViewHolder> {

        FeedbackAdapter(List<FeedBackPageResp.DataBean> data) {
            super(R.layout.item_subclass_feedback_page, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FeedBackPageResp.DataBean item) {
            helper.setText(R.id.tvw_name, item.getSmallCategoryName());
            helper.setText(R.id.tvw_feedback, item.getFeedback());
            // The feedback line is hidden when the feedback is empty, so the row shows only the
            // subclass name.
            helper.getView(R.id.tvw_feedback).setVisibility(StringUtils.isEmpty(item.getFeedback()) ? View.GONE : View.VISIBLE);
        }
    }

    public static class FeedbackListPresenter extends SPBasePresenter {
        private RequiredSubclassListFragment iView;

        FeedbackListPresenter(RequiredSubclassListFragment iView) {
            this.iView = iView;
        }

        /**
         * The body carries scFeedbackId and type. Both outcomes end in showList.
         */
        void getFeedbackList(String scFeedbackId, int type) {
            Map<String, Object> map = new HashMap<>();
            map.put("scFeedbackId", scFeedbackId);
            map.put("type", type);
            Call<FeedBackPageResp> call = mApi.getFeedbackList(makeRequestBody(map));
            enqueue(call, new INetworkCallBack<FeedBackPageResp>() {
                @Override
                public void onSucceed(FeedBackPageResp res, Response response) {
                    iView.showList(res.getData());
                }

                @Override
                public void onFail(Throwable throwable) {
                    iView.showList(null);
                }
            });
        }
    }
}
