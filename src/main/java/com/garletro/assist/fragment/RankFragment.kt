/*
 * Shows a member ranking list in a RecyclerView. Loading starts when the page becomes visible to
 * the user rather than in initData, and initRv binds a given MemberInfo list through RankAdapter
 * in a vertical LinearLayoutManager.
 */
package com.garletro.assist.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garletro.assist.R
import com.garletro.assist.adapter.RankAdapter
import com.garletro.assist.databinding.FragmentRankBinding
import com.garletro.assist.jy.base.BaseFragment
import com.garletro.assist.jy.base.BaseViewModel
import com.garletro.assist.model.MemberInfo

class RankFragment : BaseFragment<FragmentRankBinding, BaseViewModel>() {

    private var adapter: RankAdapter? = null

    override fun initVB() {
        mBinding.page = this
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Each call builds a fresh RankAdapter and replaces the old one instead of updating its data.
     */
    private fun initRv(data: MutableList<MemberInfo>) {

        mBinding.rv.let {
            adapter = RankAdapter(data)
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * This runs on every change of visibility, so the member list is requested again each time the
     * page turns visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            getMemberList()
        }
    }


    private fun getMemberList() {
    }


    override fun getMViewModel(): BaseViewModel? = null


    override fun getLayoutIds(): Int = R.layout.fragment_rank
}
