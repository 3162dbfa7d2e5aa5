/*
 * Builds the home page: a promotional banner shown only when the ad switch is on, two shortcut
 * icons that switch the pager of the hosting MainActivity, and two two-column grids of four fixed
 * images each. initView must run before initListen, because it sets activity, fills the id lists
 * and creates both adapters that the listeners use. A tap on a grid item maps its position to an
 * id in yqIdList or musicIdList and opens the matching activity. The banner starts with a local
 * placeholder that setBannerList replaces with fetched images, and those results also drive banner
 * click handling.
 */
package com.wellano.ssl.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.wellano.ssl.R;
import com.wellano.ssl.adapter.HomeMusicAdapter;
import com.wellano.ssl.base.fragment.BaseFragment;
import com.wellano.ssl.config.InitSwitchConfig;
import com.wellano.ssl.databinding.FragmentHomeBinding;
import com.wellano.ssl.ui.activity.MainActivity;
import com.wellano.ssl.ui.activity.MusicToPicActivity;
import com.wellano.ssl.ui.activity.PicToYqActivity;
import com.wellano.ssl.util.ResponseUtils;
import com.wellano.ssl.util.tgutil.GlideImageLoader;
import com.wellano.ssl.util.tgutil.PraiseActivity;
import com.wellano.ssl.util.tgutil.UmUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.AdBean;
import com.galrera.framework.bean.AdMaterialBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqGetAdListBean;
import com.galrera.framework.bean.resp.RespAdBean;
import com.galrera.framework.request.RequestGetAdList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {

    private FragmentHomeBinding binding;
    /**
     * Cast from getActivity in initView; the icon listeners rely on the host being a MainActivity.
     */
    private MainActivity activity;
    private List<Integer> list1 = new ArrayList<>();
    private HomeMusicAdapter adapter;
    private List<Integer> list2 = new ArrayList<>();
    private HomeMusicAdapter adapter2;
    /**
     * Parallel to list2: index i here is the id opened for the i-th image in rv2, so both lists
     * must keep the same order and length.
     */
    private List<String> yqIdList = new ArrayList<>();
    /**
     * Parallel to list1 in the same way, used for taps on rv.
     */
    private List<String> musicIdList = new ArrayList<>();

    @Override
    protected void initBinding() {
        binding=(FragmentHomeBinding) dataBinding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // When the switch is off, the banner is hidden and initBanner never runs, so this class
        // sends no ad request.
        if(InitSwitchConfig.isOpenAdFlag()){
            binding.cvBanner.setVisibility(View.VISIBLE);
            initBanner();
        }else{
            binding.cvBanner.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListen() {
        binding.ivMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The music icon selects page 2 of the host pager, and the video icon below
                // selects page 1.
                activity.setCurrentPager(2);
            }
        });
        binding.ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setCurrentPager(1);
            }
        });

        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // With four images and four ids, position 0 opens id "172098" and position 3 opens
                // "172101".
                startActivity(new Intent(requireActivity(), PicToYqActivity.class).putExtra("videoId",yqIdList.get(position)));
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Here the extra carries one of the letter ids from musicIdList rather than a
                // numeric id.
                startActivity(new Intent(requireActivity(), MusicToPicActivity.class).putExtra("videoId",musicIdList.get(position)));
            }
        });
    }

    @Override
    protected void initView() {
        activity=(MainActivity)getActivity();
        initYqIdList();
        initAdapter();
    }

    private void initYqIdList() {
        yqIdList.add("172098");
        yqIdList.add("172099");
        yqIdList.add("172100");
        yqIdList.add("172101");

        musicIdList.add("a");
        musicIdList.add("b");
        musicIdList.add("c");
        musicIdList.add("d");
    }


    private void initAdapter() {
        // Two columns, so each grid of four images renders as two rows.
        GridLayoutManager manager=new GridLayoutManager(requireActivity(),2);
        binding.rv.setLayoutManager(manager);
        list1.add(R.drawable.know_music1);
        list1.add(R.drawable.know_music2);
        list1.add(R.drawable.know_music3);
        list1.add(R.drawable.know_music4);

        adapter=new HomeMusicAdapter(R.layout.item_home_music,list1);
        binding.rv.setAdapter(adapter);

        GridLayoutManager manager2=new GridLayoutManager(requireActivity(),2);
        binding.rv2.setLayoutManager(manager2);
        list2.add(R.drawable.know_music5);
        list2.add(R.drawable.know_music6);
        list2.add(R.drawable.know_music7);
        list2.add(R.drawable.know_music8);

        adapter2=new HomeMusicAdapter(R.layout.item_home_music,list2);
        binding.rv2.setAdapter(adapter2);
    }

    @Override
    protected void initStatuBarHeight() {

    }

    /**
     * Same view as binding.banner, kept in a field so the setBannerList callback can update it.
     */
    private Banner banner;
    /**
     * Ad materials from the last successful response; index i matches the i-th banner image, and
     * the list stays empty until such a response arrives.
     */
    private List<AdMaterialBean> bannerList=new ArrayList<>();
    /**
     * Seeded with one local drawable so the banner has something to show before the ad images
     * arrive.
     */
    private List<Object> imageUrlData=new ArrayList<>();

    private void initBanner() {
        banner=binding.banner;
        // Because the list is a field that already has content on a second call, this guard keeps
        // the placeholder from being added twice.
        if (imageUrlData == null || imageUrlData.size() == 0) {
            imageUrlData.add(R.drawable.banner_pl);
        }
        binding.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        binding.banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imageUrlData);
        banner.setBannerAnimation(Transformer.Default);
        // Each slide stays 2000 ms before auto-play advances.
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
        banner.setOnBannerListener(position -> {
            try{
                // While only the placeholder is showing, bannerList is empty, so a tap does
                // nothing.
                if (bannerList != null && bannerList.size() > 0) {
                    AdMaterialBean bannerImageBean=bannerList.get(position);
                    if(!TextUtils.isEmpty(bannerImageBean.getLink())){
                        if(bannerImageBean.getLink().startsWith("market://")){
                            UmUtils.launchAppDetail(getContext(),bannerImageBean.getLink());
                        }
                        else if(bannerImageBean.getLink().startsWith("comment")){
                            Intent intent=new Intent(getActivity(), PraiseActivity.class);
                            // The trimmed material description becomes the url extra; an empty
                            // description yields an empty string.
                            intent.putExtra("url",!StringUtils.isEmpty(bannerImageBean.getMaterialDesc())?bannerImageBean.getMaterialDesc().trim():"");
                            startActivity(intent);
                        }else {
                            UmUtils.openUrl(getContext(), bannerImageBean.getLink(), bannerImageBean.getDuration(), "");
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        setBannerList("index_banner");
    }

    // 加载广告
    public void setBannerList(String positionFlag) {
        // Fetches ads for the given position code, and on success replaces both bannerList and the
        // banner images together, so tap positions keep matching what is shown.
        try {
            ReqGetAdListBean reqGetAdListBean=new ReqGetAdListBean();
            reqGetAdListBean.setCode(positionFlag);
            reqGetAdListBean.setAppId("shuashuale");
            RequestGetAdList.getData(reqGetAdListBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }
                @Override
                public void onResponse(String response, int id) {
                    String realResponse= ResponseBaseUtils.getRealResponse(response);
                    if(ResponseUtils.isSuccess(realResponse)){
                        RespAdBean respAdBean=new Gson().fromJson(realResponse,RespAdBean.class);
                        if(respAdBean!=null&&"0".equals(respAdBean.getCode())&&respAdBean.getData()!=null){
                            AdBean adBean=respAdBean.getData();
                            // A missing or empty data list leaves the placeholder image and the
                            // empty bannerList in place.
                            if(adBean.getDataList()!=null&&adBean.getDataList().size()>0){
                                bannerList=adBean.getDataList();
                                List<String> imageUrls=new ArrayList<>();
                                for (AdMaterialBean bean:bannerList){
                                    // Only each material's cover image is shown; the link,
                                    // description and duration are read from bannerList when a
                                    // slide is tapped.
                                    imageUrls.add(bean.getCoverImage());
                                }
                                // This uses the banner field, so initBanner must have assigned it
                                // before the request is sent, as it does before calling
                                // setBannerList.
                                banner.update(imageUrls);
                            }
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
