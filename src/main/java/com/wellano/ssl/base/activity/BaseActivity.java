/*
 * Base class for activities that use data binding. onCreate sets up a transparent status bar, then
 * loads the subclass's layout and binding. After that it runs the subclass hooks in a fixed order:
 * binding, status bar height, views, data, listeners. Subclasses supply the layout id and all of
 * these hooks.
 */
package com.wellano.ssl.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends AppCompatActivity
{
	/**
	 * Defaults to the simple name of the concrete subclass, which is useful as a log tag.
	 */
	public String TAG = getClass().getSimpleName();
	
	public ViewDataBinding dataBinding;
	public int layoutId;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		
		super.onCreate(savedInstanceState);
		initImmerStatusBar();
		// Must be set before initDataBinding, which reads this field rather than calling
		// getLayoutId again.
		layoutId = getLayoutId();
		setContentView(layoutId);
		// getBinding comes after this call so that subclasses can cast dataBinding to their own
		// binding type; called earlier, it would find dataBinding still null.
		initDataBinding();
		getBinding();
		initStatusBarHeight();
		initView();
		initData();
		initListen();
	
	
	}
	
	
	protected abstract void getBinding();
	
	
	/**
	 * 添加状态栏的高度
	 */
	protected abstract void initStatusBarHeight();
	
	
	/**
	 * 初始化databinding
	 */
	protected void initDataBinding()
	{
		dataBinding = DataBindingUtil.setContentView(this, layoutId);
		// Lets LiveData bound in the layout refresh the views while this activity is active.
		dataBinding.setLifecycleOwner(this);
	}
	
	
	/**
	 * 处理沉浸式状态栏
	 */
	private void initImmerStatusBar()
	{
		// Makes the status bar fully transparent, with dark icons so they stay readable on a light
		// background.
		ImmersionBar.with(this)
				.statusBarAlpha(0)
				.statusBarDarkFont(true)
				.init();
	}
	
	
	/**
	 * 初始化view
	 */
	protected abstract void initView();
	
	
	/**
	 * 获取布局
	 */
	protected abstract int getLayoutId();
	
	
	/**
	 * 初始化监听
	 */
	protected abstract void initListen();
	
	
	/**
	 * 初始化数据
	 */
	protected abstract void initData();
	
	
}
