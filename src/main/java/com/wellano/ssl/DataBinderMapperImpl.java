/*
 * Turns layout resource ids and root-view tags into binding objects for the data-binding
 * framework. A static SparseIntArray maps each R.layout id to a small local index. getDataBinder
 * switches on that index, checks the root view's tag against the expected "layout/<name>_0" string
 * and builds the matching binding class. getLayoutId does the reverse, from tag string to resource
 * id, through a HashMap in a nested holder class, and collectDependencies returns two further
 * mappers. The constants, lookup entries, switch cases and tag entries are parallel tables that
 * must be edited together.
 */
package com.wellano.ssl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wellano.ssl.databinding.ActivityAboutUsBindingImpl;
import com.wellano.ssl.databinding.ActivityAuditingBindingImpl;
import com.wellano.ssl.databinding.ActivityBalanceBindingImpl;
import com.wellano.ssl.databinding.ActivityCashBindingImpl;
import com.wellano.ssl.databinding.ActivityCashHistoryBindingImpl;
import com.wellano.ssl.databinding.ActivityCommitHistoryBindingImpl;
import com.wellano.ssl.databinding.ActivityFinishRecodeBindingImpl;
import com.wellano.ssl.databinding.ActivityIdeaBindingImpl;
import com.wellano.ssl.databinding.ActivityInviteUsersBindingImpl;
import com.wellano.ssl.databinding.ActivityMainBindingImpl;
import com.wellano.ssl.databinding.ActivityMusicToPicBindingImpl;
import com.wellano.ssl.databinding.ActivityOneBindingImpl;
import com.wellano.ssl.databinding.ActivityOrderDetailBindingImpl;
import com.wellano.ssl.databinding.ActivityPicToVidoBindingImpl;
import com.wellano.ssl.databinding.ActivityPicToYqBindingImpl;
import com.wellano.ssl.databinding.ActivityPraiseBindingImpl;
import com.wellano.ssl.databinding.ActivityPublishRenBindingImpl;
import com.wellano.ssl.databinding.ActivitySetupBindingImpl;
import com.wellano.ssl.databinding.ActivityStartBindingImpl;
import com.wellano.ssl.databinding.ActivityTaskBindingImpl;
import com.wellano.ssl.databinding.ActivityTaskOrderGrabbingBindingImpl;
import com.wellano.ssl.databinding.ActivityUploadPicBindingImpl;
import com.wellano.ssl.databinding.ActivityVipBindingImpl;
import com.wellano.ssl.databinding.ActivityWebBindingImpl;
import com.wellano.ssl.databinding.FragmentFindBindingImpl;
import com.wellano.ssl.databinding.FragmentHomeBindingImpl;
import com.wellano.ssl.databinding.FragmentMyBindingImpl;
import com.wellano.ssl.databinding.FragmentThreeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled in static initializers, so instances carry nothing of their own
 * and any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes 1 to 28 exist only to drive the switch in getDataBinder; they must be distinct
   * and above zero, because SparseIntArray.get returns 0 for a missing key and the guard in
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYAUDITING = 2;

  private static final int LAYOUT_ACTIVITYBALANCE = 3;

  private static final int LAYOUT_ACTIVITYCASH = 4;

  private static final int LAYOUT_ACTIVITYCASHHISTORY = 5;

  private static final int LAYOUT_ACTIVITYCOMMITHISTORY = 6;

  private static final int LAYOUT_ACTIVITYFINISHRECODE = 7;

  private static final int LAYOUT_ACTIVITYIDEA = 8;

  private static final int LAYOUT_ACTIVITYINVITEUSERS = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMUSICTOPIC = 11;

  private static final int LAYOUT_ACTIVITYONE = 12;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 13;

  private static final int LAYOUT_ACTIVITYPICTOVIDO = 14;

  private static final int LAYOUT_ACTIVITYPICTOYQ = 15;

  private static final int LAYOUT_ACTIVITYPRAISE = 16;

  private static final int LAYOUT_ACTIVITYPUBLISHREN = 17;

  private static final int LAYOUT_ACTIVITYSETUP = 18;

  private static final int LAYOUT_ACTIVITYSTART = 19;

  private static final int LAYOUT_ACTIVITYTASK = 20;

  private static final int LAYOUT_ACTIVITYTASKORDERGRABBING = 21;

  private static final int LAYOUT_ACTIVITYUPLOADPIC = 22;

  private static final int LAYOUT_ACTIVITYVIP = 23;

  private static final int LAYOUT_ACTIVITYWEB = 24;

  /**
   * The fragment layouts take indexes 25 to 28 and go through the same lookup and tag check as the
   * activity layouts; the mapper makes no distinction between the two kinds.
   */
  private static final int LAYOUT_FRAGMENTFIND = 25;

  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTMY = 27;

  /**
   * 28 is the highest index and equals the number of layouts; another layout would take 29 and
   * need a matching lookup entry, switch case and InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_FRAGMENTTHREE = 28;

  /**
   * Keyed by R.layout id and valued by local index; the capacity of 28 matches the number of puts
   * below, so filling it does not require growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Filled once when the class is initialised and only read afterwards; each R.layout id appears
    // once, so no entry overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auditing, LAYOUT_ACTIVITYAUDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance, LAYOUT_ACTIVITYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash, LAYOUT_ACTIVITYCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_history, LAYOUT_ACTIVITYCASHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commit_history, LAYOUT_ACTIVITYCOMMITHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finish_recode, LAYOUT_ACTIVITYFINISHRECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_idea, LAYOUT_ACTIVITYIDEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_users, LAYOUT_ACTIVITYINVITEUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_to_pic, LAYOUT_ACTIVITYMUSICTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one, LAYOUT_ACTIVITYONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_to_vido, LAYOUT_ACTIVITYPICTOVIDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_to_yq, LAYOUT_ACTIVITYPICTOYQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_praise, LAYOUT_ACTIVITYPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_ren, LAYOUT_ACTIVITYPUBLISHREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task, LAYOUT_ACTIVITYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_order_grabbing, LAYOUT_ACTIVITYTASKORDERGRABBING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_pic, LAYOUT_ACTIVITYUPLOADPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    // Last of 28 puts, one per local index, so every index from 1 to 28 is reachable from exactly
    // one layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_three, LAYOUT_FRAGMENTTHREE);
  }

  /**
   * Builds the binding for a layout with a single root view. Trace: layoutId
   * R.layout.activity_cash maps to 4, case LAYOUT_ACTIVITYCASH compares the tag with
   * "layout/activity_cash_0", and on a match a new ActivityCashBindingImpl is returned over the
   * given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int
      layoutId) {
    // An id this mapper does not know yields 0 here, which skips the tag check entirely and
    // reaches the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in; every expected string ends in _0, the same
      // form used as keys in InnerLayoutIdLookup.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag fails with an exception instead of returning
      // null, so no binding is ever built without a tag match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so a known index never falls through to the
      // final return; only an index with no case could, and the lookup produces none.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals is called on the string literal, so a tag of another type compares false and
          // leads to the throw below rather than a ClassCastException.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message carries the received tag, so the layout that actually supplied the view
          // can be read from the exception.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDITING: {
          if ("layout/activity_auditing_0".equals(tag)) {
            return new ActivityAuditingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auditing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCE: {
          if ("layout/activity_balance_0".equals(tag)) {
            return new ActivityBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASH: {
          if ("layout/activity_cash_0".equals(tag)) {
            return new ActivityCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHHISTORY: {
          if ("layout/activity_cash_history_0".equals(tag)) {
            return new ActivityCashHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMITHISTORY: {
          if ("layout/activity_commit_history_0".equals(tag)) {
            return new ActivityCommitHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commit_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINISHRECODE: {
          if ("layout/activity_finish_recode_0".equals(tag)) {
            return new ActivityFinishRecodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finish_recode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDEA: {
          if ("layout/activity_idea_0".equals(tag)) {
            return new ActivityIdeaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_idea is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEUSERS: {
          if ("layout/activity_invite_users_0".equals(tag)) {
            return new ActivityInviteUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_users is invalid. Received: " + tag);
        }
        // Same pattern as every case: the tag must be exactly "layout/activity_main_0", and any
        // other string, including one belonging to a different layout, throws instead of trying
        // another binding.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICTOPIC: {
          if ("layout/activity_music_to_pic_0".equals(tag)) {
            return new ActivityMusicToPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_to_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONE: {
          if ("layout/activity_one_0".equals(tag)) {
            return new ActivityOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTOVIDO: {
          if ("layout/activity_pic_to_vido_0".equals(tag)) {
            return new ActivityPicToVidoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_to_vido is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTOYQ: {
          if ("layout/activity_pic_to_yq_0".equals(tag)) {
            return new ActivityPicToYqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_to_yq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRAISE: {
          if ("layout/activity_praise_0".equals(tag)) {
            return new ActivityPraiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_praise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHREN: {
          if ("layout/activity_publish_ren_0".equals(tag)) {
            return new ActivityPublishRenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_ren is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUP: {
          if ("layout/activity_setup_0".equals(tag)) {
            return new ActivitySetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASK: {
          if ("layout/activity_task_0".equals(tag)) {
            return new ActivityTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKORDERGRABBING: {
          if ("layout/activity_task_order_grabbing_0".equals(tag)) {
            return new ActivityTaskOrderGrabbingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_order_grabbing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADPIC: {
          if ("layout/activity_upload_pic_0".equals(tag)) {
            return new ActivityUploadPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHREE: {
          if ("layout/fragment_three_0".equals(tag)) {
            return new FragmentThreeBindingImpl(component, view);
          }
          // Last case; the tag strings tested in this switch must match the keys in
          // InnerLayoutIdLookup character for character, since both tables describe the same
          // layouts.
          throw new IllegalArgumentException("The tag for fragment_three is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id was not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller this
    // mapper has no binding for it.
    return null;
  }

  /**
   * Overload for layouts whose content has several root views, with the tag taken from the first
   * root.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, with 0 again meaning an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout with an untagged first root throws, matching the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first root also ends at the null
      // return; this overload never builds a binding.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a root-view tag string back into its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before the map is touched, so a null tag never causes
    // InnerLayoutIdLookup to load.
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup and runs its static block; the JVM runs that
    // initialisation once, even with concurrent callers.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from the map and is turned into 0, the same not-found value the
    // local lookup uses; a found Integer is unboxed. Example: "layout/fragment_my_0" returns
    // R.layout.fragment_my, while "layout/fragment_my_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding id through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so only id 0 yields a name, "_all", matching
    // BR._all; every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies further mappers for layouts and ids that this one does not cover.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list and fresh mapper instances are made on each call; the capacity of 2 matches the
    // two entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table behind convertBrIdToString, loaded on the first use of sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The single entry mirrors BR._all = 0; another field in BR would need its own entry here
      // for convertBrIdToString to name it.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-id table behind getLayoutId; nesting it defers building the map until a
   * tag lookup is first made.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are root-view tag strings and values are R.layout ids, covering the same 28 layouts as
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key is the layout path plus _0, identical to the string tested in the matching
      // getDataBinder case, so a tag accepted there resolves here to the same layout id.
      sKeys.put("layout/activity_about_us_0", com.wellano.ssl.R.layout.activity_about_us);
      sKeys.put("layout/activity_auditing_0", com.wellano.ssl.R.layout.activity_auditing);
      sKeys.put("layout/activity_balance_0", com.wellano.ssl.R.layout.activity_balance);
      sKeys.put("layout/activity_cash_0", com.wellano.ssl.R.layout.activity_cash);
      sKeys.put("layout/activity_cash_history_0", com.wellano.ssl.R.layout.activity_cash_history);
      sKeys.put("layout/activity_commit_history_0", com.wellano.ssl.R.layout.activity_commit_history);
      sKeys.put("layout/activity_finish_recode_0", com.wellano.ssl.R.layout.activity_finish_recode);
      sKeys.put("layout/activity_idea_0", com.wellano.ssl.R.layout.activity_idea);
      sKeys.put("layout/activity_invite_users_0", com.wellano.ssl.R.layout.activity_invite_users);
      sKeys.put("layout/activity_main_0", com.wellano.ssl.R.layout.activity_main);
      sKeys.put("layout/activity_music_to_pic_0", com.wellano.ssl.R.layout.activity_music_to_pic);
      sKeys.put("layout/activity_one_0", com.wellano.ssl.R.layout.activity_one);
      sKeys.put("layout/activity_order_detail_0", com.wellano.ssl.R.layout.activity_order_detail);
      sKeys.put("layout/activity_pic_to_vido_0", com.wellano.ssl.R.layout.activity_pic_to_vido);
      sKeys.put("layout/activity_pic_to_yq_0", com.wellano.ssl.R.layout.activity_pic_to_yq);
      sKeys.put("layout/activity_praise_0", com.wellano.ssl.R.layout.activity_praise);
      sKeys.put("layout/activity_publish_ren_0", com.wellano.ssl.R.layout.activity_publish_ren);
      sKeys.put("layout/activity_setup_0", com.wellano.ssl.R.layout.activity_setup);
      sKeys.put("layout/activity_start_0", com.wellano.ssl.R.layout.activity_start);
      sKeys.put("layout/activity_task_0", com.wellano.ssl.R.layout.activity_task);
      sKeys.put("layout/activity_task_order_grabbing_0", com.wellano.ssl.R.layout.activity_task_order_grabbing);
      sKeys.put("layout/activity_upload_pic_0", com.wellano.ssl.R.layout.activity_upload_pic);
      sKeys.put("layout/activity_vip_0", com.wellano.ssl.R.layout.activity_vip);
      sKeys.put("layout/activity_web_0", com.wellano.ssl.R.layout.activity_web);
      sKeys.put("layout/fragment_find_0", com.wellano.ssl.R.layout.fragment_find);
      sKeys.put("layout/fragment_home_0", com.wellano.ssl.R.layout.fragment_home);
      sKeys.put("layout/fragment_my_0", com.wellano.ssl.R.layout.fragment_my);
      // Last of 28 entries, one tag per layout, so each layout that getDataBinder can bind also
      // has a tag that getLayoutId resolves.
      sKeys.put("layout/fragment_three_0", com.wellano.ssl.R.layout.fragment_three);
    }
  }
}
