/*
 * Shows a vertical list of pictures or videos for one numeric type. The list comes from the
 * pictures carried by a supplied VideoData or, when there are none, from a fixed set of addresses
 * picked by that type. The type is kept in the fragment arguments under "type" so onCreate can
 * restore it, while the VideoData lives only in a field. After initView finds the RecyclerView,
 * initData fills the shared list through initList and hands it to a RegularAdapter on a
 * LinearLayoutManager.
 */
package com.garletro.assist.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garletro.assist.R;
import com.garletro.assist.adapter.RegularAdapter;
import com.garletro.assist.model.VideoData;
import com.garletro.assist.model.VideoItemData;
import com.calbevik.common.base.BaseFragment;

import java.util.ArrayList;

public class RegularFragment extends BaseFragment {

    /**
     * Picks the built-in set in initList. It stays 0 when no arguments were given, and 0 matches
     * no case, so such a fragment shows an empty list unless pictures are supplied.
     */
    private int type=0;

    /**
     * Filled by initList and passed by reference to the adapter. initList only appends and never
     * clears, so a second call would add every entry again.
     */
    private ArrayList<VideoItemData> list=new ArrayList<>();
    private RecyclerView rv;
    /**
     * Not written to the arguments. A fragment that the system re-creates through the no-argument
     * constructor has this null, so it falls back to the built-in set for the restored type.
     */
    private VideoData videoData;

    /**
     * Used when the framework re-creates the fragment. It leaves type at 0 and sets no arguments,
     * so onCreate restores the type only if arguments were attached some other way.
     */
    public RegularFragment(){

    }
    /**
     * Stores the type both in the field and in the arguments bundle, so the value survives the
     * system rebuilding the fragment through the empty constructor.
     */
    public RegularFragment(int type){
        this.type=type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }
    /**
     * Delegates to the one-argument constructor first so the type argument is always set, then
     * keeps the picture source for initList.
     */
    public RegularFragment(int type,VideoData videoData){
        this(type);
        this.videoData=videoData;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the empty constructor getArguments is null, and the field keeps whatever it already
        // holds, which is 0.
        if (getArguments() != null) {
            //系统重建时从参数取回类型
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected void initView() {
        // initRv calls methods on rv, so this lookup has to happen before initData.
        rv=fvbi(R.id.rv);
    }

    @Override
    protected void initData() {
        initRv();
    }

    /**
     * The list is filled before the adapter is built, so the adapter has every entry from its
     * first layout. The default LinearLayoutManager stacks the entries one per row, vertically.
     */
    private void initRv() {
        initList();
            rv.setLayoutManager(new LinearLayoutManager(requireContext()));
            rv.setAdapter(new RegularAdapter(list));
    }

    // Without supplied pictures, the built-in resources for the current type are shown
    private void initList() {
        // Falls back when videoData is null, when its list is null, or when the list is empty. The
        // checks are ordered so each getter is only called on a non-null value. Example: a
        // VideoData with an empty list and type 2 yields the seven built-in entries.
        if(videoData==null||videoData.getBasePictureInfoList()==null||videoData.getBasePictureInfoList().size()==0){
            // Each case appends a fixed number of entries. Type 2 gives seven and type 4 gives
            // twelve, types 5 and 30 give two, and every other listed case gives one. A type with
            // no case, such as 0 or 7, adds nothing and leaves the list empty.
            switch (type){
                // The negative types point at .mp4 files and the positive ones at .png files.
                // Every entry here and in the supplied-picture loop is built with the same leading
                // arguments 1 and 0.
                case -4:
                    list.add(new VideoItemData(1,0,"https://media-cdn.example/jkres/sp/k3.mp4"));
                    break;
                case -3:
                    list.add(new VideoItemData(1,0,"https://media-cdn.example/jkres/sp/k3c1.mp4"));
                    break;
                case -2:
                    list.add(new VideoItemData(1,0,"https://media-cdn.example/jkres/sp/k2.mp4"));
                    break;
                case -1:
                    list.add(new VideoItemData(1,0,"https://media-cdn.example/jkres/sp/k2c1.mp4"));
                    break;
                case 1:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E7%BB%84%2037638.png"));
                    break;
                case 2:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/%E6%A0%87%E5%87%861.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/%E6%A0%87%E5%87%862.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/%E6%A0%87%E5%87%863.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/%E6%A0%87%E5%87%864.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/%E6%A0%87%E5%87%865.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/%E6%A0%87%E5%87%866.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/%E6%A0%87%E5%87%867.png"));
                    break;
                case 3:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/%E8%80%83%E8%AF%95%E8%A7%84%E5%88%99.png"));
                    break;
                case 4:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/1.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/2.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/3.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/4.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/5.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/6.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/7.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/8.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/9.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/10.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/11.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/12.png"));
                    break;
                case 5:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/%E6%B5%81%E7%A8%8B1.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/%E6%B5%81%E7%A8%8B2.png"));
                    break;
                case 6:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%96%B0%E5%BB%BA%E6%96%87%E4%BB%B6%E5%A4%B9/mipmap-xxhdpi/%E8%80%83%E8%AF%95%E6%B5%81%E7%A8%8B.png"));
                    break;

                case 20:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/22/kmejkfg.png"));
                    break;
                case 201:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/22/kmsjkfg.png"));
                    break;
                case 21:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/mipmap-xxhdpi/%E5%AE%89%E5%85%A8%E5%B8%A6.png"));
                    break;
                case 22:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/mipmap-xxhdpi/%E7%82%B9%E7%81%AB%E5%BC%80%E5%85%B3.png"));
                    break;
                case 23:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/mipmap-xxhdpi/%E6%96%B9%E5%90%91%E7%9B%98.png"));
                    break;
                case 24:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/mipmap-xxhdpi/%E7%A6%BB%E5%90%88%E5%99%A8.png"));
                    break;
                case 25:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/mipmap-xxhdpi/%E5%8A%A0%E9%80%9F%E8%B8%8F%E6%9D%BF.png"));
                    break;
                case 26:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/mipmap-xxhdpi/%E5%88%B6%E5%8A%A8%E8%B8%8F%E6%9D%BF.png"));
                    break;
                case 27:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/mipmap-xxhdpi/%E9%A9%BB%E8%BD%A6%E5%88%B6%E5%8A%A8.png"));
                    break;
                // Case 35 uses the same address as case 26, so both types show the same single
                // picture.
                case 35:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/mipmap-xxhdpi/%E5%88%B6%E5%8A%A8%E8%B8%8F%E6%9D%BF.png"));
                    break;
                case 28:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/mipmap-xxhdpi/%E5%BA%A7%E6%A4%85%E8%B0%83%E6%95%B4.png"));
                    break;
                case 29:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/mipmap-xxhdpi/%E5%90%8E%E8%A7%86%E9%95%9C.png"));
                    break;
                case 30:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/mipmap-xxhdpi/%E6%8C%87%E7%A4%BA%E7%81%AF1.png"));
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/mipmap-xxhdpi/%E6%8C%87%E7%A4%BA%E7%81%AF2.png"));
                    break;
                case 31:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E8%BD%A6%E8%B7%9D%E5%88%A4%E6%96%AD.png"));
                    break;
                case 32:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E6%A1%A3%E4%BD%8D%E6%93%8D%E4%BD%9C.png"));
                    break;
                case 33:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E7%81%AF%E5%85%89.png"));
                    break;
                case 34:
                    list.add(new VideoItemData(1,0,"https://assets-cdn.example/aaajiak/%E5%9B%BE%E7%89%87%E5%9B%BE%E7%89%87/%E5%9B%BE/2365/%E7%9B%B4%E8%A1%8C.png"));
                    break;
            }
        }else {
            // Copies each supplied picture address in list order. The bound i <= size-1 is
            // equivalent to i < size, and the type plays no part on this path.
            for(int i=0;i<=videoData.getBasePictureInfoList().size()-1;i++){
                VideoItemData videoItemData=new VideoItemData(1,0,videoData.getBasePictureInfoList().get(i).getPictureAddr());
                list.add(videoItemData);
            }
        }


    }

    /**
     * Left empty; this fragment registers no listeners of its own.
     */
    @Override
    protected void initClick() {

    }

    @Override
    protected int setLayout() {
        // The layout must contain a RecyclerView with id rv for the lookup in initView.
        return R.layout.fragment_regular;
    }
}
