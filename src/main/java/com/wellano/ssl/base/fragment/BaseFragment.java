/*
 * Base class for data-binding fragments. onCreateView inflates the subclass's layout into
 * dataBinding and returns its root. Once the view exists, onViewCreated runs the subclass hooks in
 * a fixed order: binding, status bar height, views, data, listeners.
 */
package com.wellano.ssl.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment
{
	public ViewDataBinding dataBinding;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		
		// attachToRoot is false because the fragment manager adds the returned root to the
		// container itself.
		dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
		// Uses the fragment as lifecycle owner, so bound LiveData updates follow the fragment's
		// lifecycle.
		dataBinding.setLifecycleOwner(this);
		return dataBinding.getRoot();
	}
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Runs after onCreateView has filled dataBinding, so subclasses can cast it safely here.
		initBinding();
		initStatuBarHeight();
		initView();
		initData();
		initListen();
	}
	
	
	protected abstract void initBinding();
	
	
	/**
	 * 获取布局id
	 */
	protected abstract int getLayoutId();
	
	
	/**
	 * 初始化view状态
	 */
	protected abstract void initView();
	
	
	/**
	 * 状态栏高度
	 */
	protected abstract void initStatuBarHeight();
	
	
	/**
	 * 初始化事件
	 */
	protected abstract void initListen();
	
	
	/**
	 * 初始化数据
	 */
	protected abstract void initData();
	
	
}
