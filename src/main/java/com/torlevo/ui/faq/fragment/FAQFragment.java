/*
 * A fragment that shows a list of FAQ web links and opens the tapped link's URL in a web view
 * screen. Once the view exists, it builds the list and then makes a presenter that loads the
 * links. The presenter calls back into showFaqs or onError. The presenter is detached when the
 * fragment is destroyed.
 */
package com.torlevo.ui.faq.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanbetec.secret.binding.AbstractRecyclerBinding;
import com.torlevo.activity.webview.WebViewPVActivity;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.model2.WebLink;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.faq.adapter.FaqAdapter;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.util.List;

public class FAQFragment extends BaseBindingFragment<AbstractRecyclerBinding> implements FaqListContract.FaqListView {

    FaqAdapter adapter;
    LinearLayoutManager layoutManager;
    FaqListContract.FaqListPresenter presenter;

    private void initViews() {
        adapter = new FaqAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, Object data, int position) {
                // The adapter holds WebLink items, so the untyped data can be cast directly.
                WebLink webLink = (WebLink) data;
                WebViewPVActivity.start(getActivity(), webLink.url);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // The presenter is created after initViews, so the adapter already exists when showFaqs is
        // called.
        presenter = new FaqListContract.FaqListPresenter();
        presenter.attach(this, getActivity());
        presenter.loadFaqs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_faq;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling a destroyed view. Setting the field to null
        // drops the fragment's reference to the presenter.
        presenter.detach();
        presenter = null;
    }

    @Override
    public void showFaqs(List<WebLink> links) {
        // The whole list is replaced on each load, so loading again does not add duplicate rows.
        adapter.clear();
        adapter.addAll(links);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        showToast(R.string.faq_load_error);
    }
}
